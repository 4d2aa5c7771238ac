package unnamed;

import calrarel.CalraRel;

final class NextTargetAction implements Action
{

	private ParkScreen parkScreen;

	static
	{
		CalraRel.classLoaded("pv");
	}

	NextTargetAction(ParkScreen prkSrn)
	{
		this.parkScreen = prkSrn;
	}

	public final void run()
	{
		ParkScreen prk = this.parkScreen;
        if (prk.targetPlayer != null)
        {
            int offsetFrom = 0;
            int index = Player2.indexOfPlayer(WorldMap.actors, prk.targetPlayer.id);
            prk.targetPlayer = null;
            offsetFrom = index + 1;
            do
            {
                if (offsetFrom >= WorldMap.actors.size())
                {
                    if (prk.targetPlayer == null)
                    {
                        offsetFrom = 0;
                        do
                        {
                            if (offsetFrom > index)
                            {
                                return;
                            }
                            Player2 a2 = (Player2) WorldMap.actors.elementAt(offsetFrom);
                            if (a2.id != Main.session.player.id)
                            {
                                if (Math.abs(a2.x - Main.session.player.x) / WorldMap.tileSize < 2)
                                {
                                    if (Math.abs(a2.y - Main.session.player.y) / WorldMap.tileSize < 2)
                                    {
                                        prk.targetPlayer = a2;
                                        return;
                                    }
                                }
                            }
                            offsetFrom++;
                        }
                        while (true);
                    }
                    return;
                }
                Player2 a = (Player2) WorldMap.actors.elementAt(offsetFrom);
                if (a.id != Main.session.player.id)
                {
                    if (Math.abs(a.x - Main.session.player.x) / WorldMap.tileSize < 2)
                    {
                        if (Math.abs(a.y - Main.session.player.y) / WorldMap.tileSize < 2)
                        {
                            prk.targetPlayer = a;
                            return;
                        }
                    }
                }
                offsetFrom++;
            }
            while (true);
        }
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("pv");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}
