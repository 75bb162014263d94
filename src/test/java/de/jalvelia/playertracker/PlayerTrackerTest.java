/*
 * Runs one full server session before the tests and captures everything it prints; each test then
 * looks for expected state lines in that text, so all tests share this single run and rely on its
 * exact print format.
 */
package de.jalvelia.playertracker;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.Knot;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Plays the example session on a dedicated server, through the Fabric Loader stand-in. */
class PlayerTrackerTest {
    /**
     * A tracker's printed form cut off before its component map closes, so a test can append
     * another component, such as a lodestone target, or close the map itself.
     */
    private static final String TRACKER = "1 CompassItem {custom_data=CustomData[tag={playertracker=true}]";
    private static String session;

    @BeforeAll
    static void playSession() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush sends every println to the buffer at once, and the finally block restores the
        // console even if the session throws.
        System.setOut(new PrintStream(printed, true));
        try {
            Knot.main(new String[] {"server"});
        } finally {
            System.setOut(out);
        }
        session = printed.toString();
    }

    private static void seen(String line) {
        // The leading newline anchors the match to the start of a printed line; the expected line
        // also serves as the failure message.
        assertTrue(session.contains("\n" + line), line);
    }

    @Test
    void everyPlayerHoldsExactlyOneTrackerAndCannotDropIt() {
        seen("rule off: slots=[1 CompassItem {}], offhand=empty, cursor=empty\n");
        seen("rule on: slots=[1 CompassItem {}, " + TRACKER + "}], offhand=empty, cursor=empty\n");
        // Dropping the tracker gives null while the plain compass drops as an entity; with the
        // compass gone, the tracker is the first slot.
        seen("drops give null and ItemEntity[itemStack=1 CompassItem {}]: slots=[" + TRACKER);
        seen("a copy on the cursor: slots=[empty], offhand=empty, cursor=" + TRACKER);
    }

    @Test
    void trackerFollowsTheTrackedPlayer() {
        String target = "slots=[1 CompassItem {}, " + TRACKER + ", lodestone_tracker=LodestoneTracker[target=Optional[GlobalPos[dimension=";
        // The target's y is one below the y the session gives the tracked player, so 64 becomes
        // 63; after that player leaves, the last target stays.
        seen("Alice tracks Bob: " + target + "minecraft:overworld, pos=BlockPos[x=10, y=63, z=-5]]");
        seen("Bob goes to the nether: " + target + "minecraft:the_nether, pos=BlockPos[x=3, y=69, z=8]]");
        seen("Bob leaves: " + target + "minecraft:the_nether, pos=BlockPos[x=3, y=69, z=8]]");
    }
}
