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
               length = (this.connection.decryptByte(high) & 255) << 8 | this.connection.decryptByte(low) & 255;
            } else {
               length = this.connection.input.readUnsignedShort();
            }

            byte[] data = new byte[length];
            int count = 0;
            int received = 0;

            while(count != -1 && received < length) {
               if((count = this.connection.input.read(data, received, length - received)) > 0) {
                  received += count;
               }
            }

            this.connection.bytesReceived += 5 + received;
            if(this.connection.encrypted) {
               for(int i = 0; i < data.length; ++i) {
                  data[i] = this.connection.decryptByte(data[i]);
               }
            }

            Packet packet = new Packet(type, data);

            try {
               if(packet.type == -27) {
                  byte keyLength = packet.getStream().readByte();
                  this.connection.key = new byte[keyLength];

                  for(int i = 0; i < keyLength; ++i) {
                     this.connection.key[i] = packet.getStream().readByte();
                  }

                  // each key byte is chained with the one before it
                  for(int i = 0; i < this.connection.key.length - 1; ++i) {
                     this.connection.key[i + 1] ^= this.connection.key[i];
                  }

                  this.connection.encrypted = true;
                  continue;
               }

               GameContext context = this.connection.context;

               try {
                  switch(packet.type) {
                  case -42: {
                     CalraRel.out.println("on ad");
                     Vector rooms = new Vector();
                     byte roomCount = packet.getStream().readByte();

                     for(int i = 0; i < roomCount; ++i) {
                        TableInfo room = new TableInfo();
                        packet.getStream().readShort();
                        room.title = packet.getStream().readUTF();
                        room.host = packet.getStream().readUTF();
                        room.status = packet.getStream().readUTF();
                        room.stake = packet.getStream().readUTF();
                        room.code = packet.getStream().readUTF();
                        room.players = new Vector();
                        byte playerCount = packet.getStream().readByte();

                        for(int j = 0; j < playerCount; ++j) {
                           IntPoint3 seat;
                           (seat = new IntPoint3()).layer = packet.getStream().readByte();
                           seat.column = packet.getStream().readByte();
                           seat.row = packet.getStream().readByte();
                           room.players.addElement(seat);
                        }

                        rooms.addElement(room);
                     }

                     GameServer.setRoomList(rooms);
                     break;
                  }
                  case -36:
                     GameServer.removeItemFromPlayer(packet.getStream().readInt(), packet.getStream().readShort());
                     break;
                  case -35: {
                     GameServer.onCharacterCreated(packet.getStream().readBoolean());
                     break;
                  }
                  case -30: {
                     String caption = packet.getStream().readUTF();
                     boolean flag = packet.getStream().readBoolean();
                     String text = packet.getStream().readUTF();
                     String extra = packet.getStream().readUTF();
                     context.server.registerGameId(caption, flag, text, extra);
                     break;
                  }
                  case -23: {
                     Vector contacts = new Vector();

                     while(packet.getStream().available() > 0) {
                        ContactInfo contact;
                        (contact = new ContactInfo()).label = packet.getStream().readUTF();
                        contact.address = packet.getStream().readUTF();
                        contact.note = packet.getStream().readUTF();
                        contacts.addElement(contact);
                     }

                     GameServer.showMoneyInfo(contacts);
                     break;
                  }
                  case -22: {
                     int playerId = packet.getStream().readInt();
                     AvatarLook look = new AvatarLook();
                     if(playerId != -1) {
                        look.level = packet.getStream().readByte();
                        look.body = packet.getStream().readByte();
                        look.hairStyle = packet.getStream().readByte();
                        look.hairColor = packet.getStream().readByte();
                        look.eyes = packet.getStream().readByte();
                        look.mouth = packet.getStream().readByte();
                        look.accessory = packet.getStream().readByte();
                     }

                     GameServer.onPlayerInfo(playerId, look);
                     break;
                  }
                  case -21: {
                     Player2 player;
                     (player = new Player2()).id = packet.getStream().readInt();
                     player.name = packet.getStream().readUTF();
                     GameServer.onPlayerAdded(player);
                     break;
                  }
                  case -19: {
                     Player2 player;
                     (player = new Player2()).id = packet.getStream().readInt();
                     player.name = packet.getStream().readUTF();
                     GameServer.onFriendReply(player, packet.getStream().readBoolean());
                     break;
                  }
                  case -18: {
                     short buddyCount = packet.getStream().readShort();
                     Vector buddies = new Vector();

                     for(int i = 0; i < buddyCount; ++i) {
                        Player2 buddy;
                        (buddy = new Player2()).id = packet.getStream().readInt();
                        buddy.setName(packet.getStream().readUTF());
                        buddy.rank = packet.getStream().readByte();
                        byte itemCount = packet.getStream().readByte();
                        buddy.items = new Vector();

                        for(int j = 0; j < itemCount; ++j) {
                           ScoreHolder item;
                           (item = new ScoreHolder()).score = packet.getStream().readShort();
                           buddy.items.addElement(item);
                        }

                        ParkScreen.assignDefaultItem(buddy);
                        buddies.addElement(buddy);
                        buddy.status = packet.getStream().readByte();
                     }

                     GameServer.showBuddies(buddies);
                     break;
                  }
                  case -10: {
                     GameServer.showMessage(packet.getStream().readUTF());
                     break;
                  }
                  case -9:
                     GameServer.showError(packet.getStream().readUTF());
                     break;
                  case -8:
                     GameServer.onChatMessage(packet.getStream().readUTF());
                     break;
                  case -7:
                     context.server.showConfirm(packet.getStream().readUTF(), packet.getStream().readUTF());
                     break;
                  case -6: {
                     EntryData entry;
                     (entry = new EntryData()).count = packet.getStream().readInt();
                     entry.name = packet.getStream().readUTF();
                     entry.description = packet.getStream().readUTF();
                     GameServer.handleNotice(entry);
                     break;
                  }
                  case 34: {
                     CalraRel.out.println("on request detail");
                     int playerId;
                     if((playerId = packet.getStream().readInt()) != -1) {
                        String name = packet.getStream().readUTF();
                        int money = packet.getStream().readInt();
                        packet.getStream().readShort();
                        int experience = packet.getStream().readInt();
                        int wins = packet.getStream().readInt();
                        int losses = packet.getStream().readInt();
                        int draws = packet.getStream().readInt();
                        int quits = packet.getStream().readInt();
                        Player2 details;
                        (details = new Player2()).setLevel(experience);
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
                     byte topCount = packet.getStream().readByte();
                     for(int i = 0; i < topCount; ++i) {
                        Player2 player = new Player2();
                        player.id = packet.getStream().readInt();
                        player.setName(packet.getStream().readUTF());
                        if(packet.type == 31) {
                           player.setMoney(packet.getStream().readInt());
                        } else {
                           player.levelInfo.score = packet.getStream().readInt();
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

               if(context.board != null) {
                  context.board.handlePacket(packet);
               } else {
                  try {
                     switch(packet.type) {
                     case -25:
                        GameServer.showInfo(packet.getStream().readInt(), packet.getStream().readUTF());
                        break;
                     case -5:
                        GameServer.showMessage(packet.getStream().readUTF());
                        break;
                     case -4: {
                        Main.session.player.id = packet.getStream().readInt();
                        byte itemCount = packet.getStream().readByte();

                        for(int i = 0; i < itemCount; ++i) {
                           ScoreHolder item;
                           (item = new ScoreHolder()).score = packet.getStream().readShort();
                           Main.session.player.items.addElement(item);
                        }

                        Main.session.player.gender = packet.getStream().readByte();
                        Main.session.profile.level = packet.getStream().readByte();
                        Main.session.profile.body = packet.getStream().readByte();
                        Main.session.player.setMoney(packet.getStream().readInt());
                        Main.session.profile.hairStyle = packet.getStream().readByte();
                        Main.session.profile.hairColor = packet.getStream().readByte();
                        Main.session.profile.eyes = packet.getStream().readByte();
                        Main.session.profile.mouth = packet.getStream().readByte();
                        Main.session.profile.accessory = packet.getStream().readByte();
                        CalraRel.out.println(Main.session.profile.accessory);
                        GameServer.refreshGame();
                        break;
                     }
                     case -1: {
                        GameServer.setGameMode(packet.getStream().readByte());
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

      if(this.connection.connected) {
         if(this.connection.context != null) {
            GameServer.onDisconnected();
         }

         if(NetworkClient.getSocket(this.connection) != null) {
            NetworkClient.closeFor(this.connection);
         }
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tj");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
