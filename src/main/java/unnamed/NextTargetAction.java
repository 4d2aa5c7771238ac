/*
 * Moves the park screen's selected player on to the next nearby actor, and only when a target is
 * already set. It scans WorldMap.actors forward from the current target's index, then wraps once
 * to the start. It stops at the first actor, other than the local session player, that is less
 * than two tiles away on both x and y. If it finds none, the target is left null.
 */
package unnamed;

import calrarel.CalraRel;

final class NextTargetAction implements Action
{

	private ParkScreen parkScreen;

	static
	{
		CalraRel.classLoaded("pv");
	}

	NextTargetAction(ParkScreen parkScreen)
	{
		this.parkScreen = parkScreen;
	}

	public final void run()
	{
		ParkScreen prk = this.parkScreen;
        if (prk.targetPlayer != null)
        {
            int next = 0;
            int index = Avatar.indexOfPlayer(WorldMap.actors, prk.targetPlayer.id);
            // Cleared first, so that a scan that finds nobody leaves no target rather than the old
            // one.
            prk.targetPlayer = null;
            next = index + 1;
            do
            {
                if (next >= WorldMap.actors.size())
                {
                    if (prk.targetPlayer == null)
                    {
                        // The wrap-around pass runs from the start of the list up to and including
                        // the old index, so the previous target can be picked again when it is the
                        // only one still near.
                        next = 0;
                        do
                        {
                            if (next > index)
                            {
                                return;
                            }
                            Avatar actor = (Avatar) WorldMap.actors.elementAt(next);
                            if (actor.id != Main.session.player.id)
                            {
                                // Each axis uses integer division: with a tileSize of 16, a gap of
                                // 31 gives 1 and counts as near, while a gap of 32 gives 2 and
                                // does not.
                                if (Math.abs(actor.x - Main.session.player.x) / WorldMap.tileSize < 2)
                                {
                                    if (Math.abs(actor.y - Main.session.player.y) / WorldMap.tileSize < 2)
                                    {
                                        prk.targetPlayer = actor;
                                        return;
                                    }
                                }
                            }
                            next++;
                        }
                        while (true);
                    }
                    return;
                }
                Avatar actor = (Avatar) WorldMap.actors.elementAt(next);
                if (actor.id != Main.session.player.id)
                {
                    if (Math.abs(actor.x - Main.session.player.x) / WorldMap.tileSize < 2)
                    {
                        if (Math.abs(actor.y - Main.session.player.y) / WorldMap.tileSize < 2)
                        {
                            prk.targetPlayer = actor;
                            return;
                        }
                    }
                }
                next++;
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
