/*
 * Reads framed packets from a NetworkClient in a loop run as a Runnable, and dispatches them. Each
 * frame is a type byte, a two-byte big-endian length and that many payload bytes, all passed
 * through decryptByte once a key packet (type -27) has switched the connection to encrypted mode.
 * Most packet types are decoded here and handed to GameServer, FriendList or Main.game. Then every
 * packet except the key packet goes on to context.handler if one is set; otherwise a few session
 * packets are handled here. When reading stops, the reader reports the disconnect and closes the
 * socket.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class PacketReader implements Runnable {
   private NetworkClient connection;

   static {
      CalraRel.classLoaded("tj");
   }

   PacketReader(NetworkClient connection) {
      this.connection = connection;
   }

   /**
    * Loops while isConnected holds. Any exception from the stream leaves the loop silently and
    * falls through to the disconnect handling at the end.
    */
   public final void run() {
      try {
         while(this.connection.isConnected()) {
            byte type = this.connection.input.readByte();
            if(this.connection.encrypted) {
               type = this.connection.decryptByte(type);
            }

            int length;
            if(this.connection.encrypted) {
               byte high = this.connection.input.readByte();
               byte low = this.connection.input.readByte();
               // The two length bytes are decrypted separately and joined big-endian, with & 255
               // preventing sign extension. For example, high 0x01 and low 0x2C give 256 + 44 =
               // 300.
               length = (this.connection.decryptByte(high) & 255) << 8 | this.connection.decryptByte(low) & 255;
            } else {
               // Plain frames use the same big-endian unsigned 16-bit length, 0 to 65535.
               length = this.connection.input.readUnsignedShort();
            }

            byte[] data = new byte[length];
            int count = 0;
            int received = 0;

            // read may return fewer bytes than requested, so reading repeats until the payload is
            // full. A return of -1 (end of stream) stops early and leaves the rest of data as
            // zeros.
            while(count != -1 && received < length) {
               if((count = this.connection.input.read(data, received, length - received)) > 0) {
                  received += count;
               }
            }

            // Adds the received payload size plus 5 to the connection's byte counter.
            this.connection.bytesReceived += 5 + received;
            // The payload is decrypted only after it has been read in full, one byte at a time in
            // order.
            if(this.connection.encrypted) {
               for(int i = 0; i < data.length; ++i) {
                  data[i] = this.connection.decryptByte(data[i]);
               }
            }

            Packet packet = new Packet(type, data);

            try {
               if(packet.type == -27) {
                  // The key payload is a length byte followed by that many key bytes.
                  byte keyLength = packet.getReader().readByte();
                  this.connection.key = new byte[keyLength];

                  for(int i = 0; i < keyLength; ++i) {
                     this.connection.key[i] = packet.getReader().readByte();
                  }

                  // each key byte is chained with the one before it
                  for(int i = 0; i < this.connection.key.length - 1; ++i) {
                     // For example, received bytes 1, 2, 4 become 1, 3, 7, because each byte is
                     // XORed with the already updated byte before it.
                     this.connection.key[i + 1] ^= this.connection.key[i];
                  }

                  // From the next frame on, the header and payload go through decryptByte.
                  // continue skips both dispatch steps for this packet.
                  this.connection.encrypted = true;
                  continue;
               }

               GameContext context = this.connection.context;

               try {
                  // A parse error in this switch is printed, and the packet still reaches the
                  // handler step below.
                  switch(packet.type) {
                  case -42: {
                     CalraRel.out.println("on ad");
                     Vector rooms = new Vector();
                     byte roomCount = packet.getReader().readByte();

                     // Each entry is a skipped short and five UTF strings, then a byte count of
                     // places of three bytes each, stored as layer, column and row.
                     for(int i = 0; i < roomCount; ++i) {
                        PromoLink room = new PromoLink();
                        packet.getReader().readShort();
                        room.title = packet.getReader().readUTF();
                        room.host = packet.getReader().readUTF();
                        room.status = packet.getReader().readUTF();
                        room.stake = packet.getReader().readUTF();
                        room.code = packet.getReader().readUTF();
                        room.places = new Vector();
                        byte playerCount = packet.getReader().readByte();

                        for(int j = 0; j < playerCount; ++j) {
                           IntPoint3 seat;
                           (seat = new IntPoint3()).layer = packet.getReader().readByte();
                           seat.column = packet.getReader().readByte();
                           seat.row = packet.getReader().readByte();
                           room.places.addElement(seat);
                        }

                        rooms.addElement(room);
                     }

                     GameServer.setRoomList(rooms);
                     break;
                  }
                  case -36:
                     // An int then a short; Java evaluates arguments left to right, so they are
                     // read in that order.
                     GameServer.removeItemFromPlayer(packet.getReader().readInt(), packet.getReader().readShort());
                     break;
                  case -35: {
                     GameServer.onCharacterCreated(packet.getReader().readBoolean());
                     break;
                  }
                  case -30: {
                     // Four fields in order: caption, flag, text and extra.
                     String caption = packet.getReader().readUTF();
                     boolean flag = packet.getReader().readBoolean();
                     String text = packet.getReader().readUTF();
                     String extra = packet.getReader().readUTF();
                     context.server.registerGameId(caption, flag, text, extra);
                     break;
                  }
                  case -23: {
                     Vector contacts = new Vector();

                     // There is no count: label, address and note triples are read until the
                     // payload is used up, so an empty payload gives an empty list.
                     while(packet.getReader().available() > 0) {
                        ContactInfo contact;
                        (contact = new ContactInfo()).label = packet.getReader().readUTF();
                        contact.address = packet.getReader().readUTF();
                        contact.note = packet.getReader().readUTF();
                        contacts.addElement(contact);
                     }

                     GameServer.showMoneyInfo(contacts);
                     break;
                  }
                  case -22: {
                     int playerId = packet.getReader().readInt();
                     ProfileStats look = new ProfileStats();
                     // An id of -1 carries no stats, and a default ProfileStats is passed on.
                     if(playerId != -1) {
                        look.level = packet.getReader().readByte();
                        look.levelPercent = packet.getReader().readByte();
                        look.friendliness = packet.getReader().readByte();
                        look.trouble = packet.getReader().readByte();
                        look.style = packet.getReader().readByte();
                        look.cheer = packet.getReader().readByte();
                        look.health = packet.getReader().readByte();
                     }

                     GameServer.onPlayerInfo(playerId, look);
                     break;
                  }
                  case -21: {
                     Avatar player;
                     (player = new Avatar()).id = packet.getReader().readInt();
                     player.name = packet.getReader().readUTF();
                     GameServer.onPlayerAdded(player);
                     break;
                  }
                  case -19: {
                     Avatar player;
                     (player = new Avatar()).id = packet.getReader().readInt();
                     player.name = packet.getReader().readUTF();
                     GameServer.onFriendReply(player, packet.getReader().readBoolean());
                     break;
                  }
                  case -18: {
                     short buddyCount = packet.getReader().readShort();
                     Vector buddies = new Vector();

                     // Each buddy is an int id, a UTF name, a byte rank, a byte part count with
                     // one short per part, and then a status byte after the parts.
                     for(int i = 0; i < buddyCount; ++i) {
                        Avatar buddy;
                        (buddy = new Avatar()).id = packet.getReader().readInt();
                        buddy.setName(packet.getReader().readUTF());
                        buddy.rank = packet.getReader().readByte();
                        byte itemCount = packet.getReader().readByte();
                        buddy.items = new Vector();

                        for(int j = 0; j < itemCount; ++j) {
                           WornPart item;
                           (item = new WornPart()).partId = packet.getReader().readShort();
                           buddy.items.addElement(item);
                        }

                        // Runs once the parts are in and before status is read, which keeps the
                        // field order above.
                        ParkScreen.assignDefaultItem(buddy);
                        buddies.addElement(buddy);
                        buddy.status = packet.getReader().readByte();
                     }

                     GameServer.showBuddies(buddies);
                     break;
                  }
                  case -10: {
                     GameServer.showMessage(packet.getReader().readUTF());
                     break;
                  }
                  case -9:
                     GameServer.showError(packet.getReader().readUTF());
                     break;
                  case -8:
                     GameServer.onChatMessage(packet.getReader().readUTF());
                     break;
                  case -7:
                     context.server.showConfirm(packet.getReader().readUTF(), packet.getReader().readUTF());
                     break;
                  case -6: {
                     PrivateMessage entry;
                     (entry = new PrivateMessage()).senderId = packet.getReader().readInt();
                     entry.senderName = packet.getReader().readUTF();
                     entry.text = packet.getReader().readUTF();
                     GameServer.handleNotice(entry);
                     break;
                  }
                  case 34: {
                     CalraRel.out.println("on request detail");
                     int playerId;
                     // -1 means no details. Otherwise the fields follow, with a short after money
                     // skipped.
                     if((playerId = packet.getReader().readInt()) != -1) {
                        String name = packet.getReader().readUTF();
                        int money = packet.getReader().readInt();
                        packet.getReader().readShort();
                        int experience = packet.getReader().readInt();
                        int wins = packet.getReader().readInt();
                        int losses = packet.getReader().readInt();
                        int draws = packet.getReader().readInt();
                        int quits = packet.getReader().readInt();
                        Avatar details;
                        (details = new Avatar()).setExperience(experience);
                        Main.game.showMessage((new StringBuffer("Tên: ")).append(name).append(". Tiền: ").append(money).append("~. Level: ").append(details.levelInfo.rank).append("+").append(details.levelInfo.grade).append("%. Thắng: ").append(wins).append(". Thua: ").append(losses).append(". Hòa: ").append(draws).append(". Bỏ cuộc: ").append(quits).toString());
                        break;
                     }

                     Main.game.showMessage("Không thể xem thông tin");
                     break;
                  }
                  case 30:
                  case 31: {
                     // top lists [b n, n x (i id, utf name, i value)]: wins (30) or money (31)
                     Vector top = new Vector();
                     byte topCount = packet.getReader().readByte();
                     for(int i = 0; i < topCount; ++i) {
                        Avatar player = new Avatar();
                        player.id = packet.getReader().readInt();
                        player.setName(packet.getReader().readUTF());
                        // Type 31 stores the value through setMoney and type 30 in
                        // levelInfo.score. FriendList is told which list it got through
                        // packet.type == 31.
                        if(packet.type == 31) {
                           player.setMoney(packet.getReader().readInt());
                        } else {
                           player.levelInfo.score = packet.getReader().readInt();
                        }
                        top.addElement(player);
                     }
                     FriendList.getInstance().setTopList(packet.type == 31, top);
                     break;
                  }
                  default:
                     break;
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }

               // Every packet that gets here, parsed above or not, goes to the active handler; the
               // fallback switch runs only when there is none.
               if(context.handler != null) {
                  context.handler.handlePacket(packet);
               } else {
                  try {
                     switch(packet.type) {
                     case -25:
                        // An int then a UTF string, read left to right.
                        GameServer.showInfo(packet.getReader().readInt(), packet.getReader().readUTF());
                        break;
                     case -5:
                        GameServer.showMessage(packet.getReader().readUTF());
                        break;
                     case -4: {
                        // Fills the session player with id, worn parts appended to the existing
                        // items, gender, two level bytes, money and five profile bytes, then calls
                        // refreshGame.
                        Main.session.player.id = packet.getReader().readInt();
                        byte itemCount = packet.getReader().readByte();

                        for(int i = 0; i < itemCount; ++i) {
                           WornPart item;
                           (item = new WornPart()).partId = packet.getReader().readShort();
                           Main.session.player.items.addElement(item);
                        }

                        Main.session.player.gender = packet.getReader().readByte();
                        Main.session.profile.level = packet.getReader().readByte();
                        Main.session.profile.levelPercent = packet.getReader().readByte();
                        Main.session.player.setMoney(packet.getReader().readInt());
                        Main.session.profile.friendliness = packet.getReader().readByte();
                        Main.session.profile.trouble = packet.getReader().readByte();
                        Main.session.profile.style = packet.getReader().readByte();
                        Main.session.profile.cheer = packet.getReader().readByte();
                        Main.session.profile.health = packet.getReader().readByte();
                        CalraRel.out.println(Main.session.profile.health);
                        GameServer.refreshGame();
                        break;
                     }
                     case -1: {
                        // A single byte selects the game mode.
                        GameServer.setGameMode(packet.getReader().readByte());
                        break;
                     }
                     default:
                        break;
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } catch (Exception e) {
      }

      // Only when the connected flag is still set does the reader notify GameServer (if a context
      // exists) and close any socket that is present.
      if(this.connection.connected) {
         if(this.connection.context != null) {
            GameServer.onDisconnected();
         }

         if(NetworkClient.getSocket(this.connection) != null) {
            NetworkClient.closeFor(this.connection);
         }
      }

   }

   /**
    * Repeats the registration call made by the static initializer.
    */
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tj");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
