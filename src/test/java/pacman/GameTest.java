/*
 * Checks a Pac-Man style game from start to finish with no window. Each test starts the host's
 * entry point fresh and takes the maze, its cell data and the figure from it. It then drives play
 * only with simulated key presses and by moving time on through Pulse.advance. Helpers pause
 * ghosts, put one onto a chosen cell, and poll a condition in 10 ms steps so a test can wait for
 * an event up to a time limit. After every test the figure and each ghost are paused.
 */
package pacman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.javafx.runtime.Pulse;
import com.sun.javafx.runtime.TypeInfo;

import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import javafx.scene.Node;
import javafx.scene.input.KeyCode;
import javafx.scene.shape.Rectangle;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The game as the host starts it, headless; time passes only through Pulse.advance.
 */
class GameTest {
    private Maze maze;
    private MazeData data;
    private Pacman figure;

    @BeforeEach
    void start() {
        // Runs the host's start with an empty argument sequence, which builds the stage and maze;
        // the fields are read afterwards so they refer to the objects of this run.
        Main.javafx$run$(TypeInfo.<String>getTypeInfo().emptySequence);
        maze = Main.get$maze();
        data = maze.get$data();
        figure = maze.get$pacman();
    }

    @AfterEach
    void stopGhosts() {
        figure.pause();
        for (Ghost ghost : maze.get$ghosts()) {
            ghost.pause();
        }
    }

    private Ghost ghost(int index) {
        return maze.get$ghosts().get(index);
    }

    /**
     * The first ghost, with the other three paused in the cage.
     */
    private Ghost firstGhostAlone() {
        // Indices 1 to 3 are paused, so among the ghosts only index 0 keeps moving; the figure is
        // not paused.
        for (int i = 1; i < 4; i++) {
            ghost(i).pause();
        }
        return ghost(0);
    }

    /**
     * Moves time on in pulses of 10 ms until the condition holds; false if it never did.
     */
    private static boolean advanceUntil(BooleanSupplier condition, double millis) {
        // The condition is checked before each pulse and once more after the loop, so a limit of
        // 1000 ms gives 101 checks across 100 pulses and moves time on by exactly 1000 ms when the
        // condition never holds.
        for (double passed = 0; passed < millis; passed += 10) {
            if (condition.getAsBoolean()) {
                return true;
            }
            Pulse.advance(10);
        }
        return condition.getAsBoolean();
    }

    /**
     * Takes the ghost out of the cage onto the given cell, heading the given way, and starts it.
     */
    private static void release(Ghost ghost, int row, int column, Direction direction) {
        // After init the trapped counter is set to zero, the value the other tests treat as being
        // out of the cage; position and direction are set before start so the first tick begins
        // from the chosen cell.
        ghost.init();
        ghost.set$pacman$Ghost$trappedCounter(0);
        ghost.set$row(row);
        ghost.set$column(column);
        ghost.set$direction(direction);
        ghost.start();
    }

    private static boolean visible(Node node) {
        // Reads the visible flag through its location object and unboxes it, so a null value would
        // throw here rather than fail an assertion.
        return (Boolean) node.loc$(Node.VOFF$visible).getValue();
    }

    @Test
    void startBuildsTheMazeAndStartsANewGame() {
        assertNotNull(Main.get$stage());
        // The scene width is the columns times the grid size plus an offset on each side; the
        // pixel test below paints into an image of this same 580 by 640 size.
        assertEquals(580, MazeData.NR_COLUMNS * Maze.get$GRID_SIZE() + 2 * Maze.get$xOffset());
        assertEquals(640, MazeData.NR_ROWS * Maze.get$GRID_SIZE() + 2 * Maze.get$yOffset());
        assertEquals(Data.Wall, data.getData(0, 0).getType());
        assertEquals(Data.BonusPoint, data.getData(3, 1).getType());
        assertEquals(23.0, figure.get$row());
        assertEquals(13.0, figure.get$column());
        assertEquals(4, maze.get$ghosts().size());
        for (Ghost ghost : maze.get$ghosts()) {
            assertEquals(ghost.get$START_ROW(), ghost.get$row());
            assertEquals(ghost.get$START_COLUMN(), ghost.get$column());
            // Every ghost begins at its start cell and able to move.
            assertTrue(ghost.get$pacman$Ghost$moveable().get());
        }
    }

    @Test
    void mazeShowsWallsPointsAndTheTunnel() {
        int points = 0;
        int bonusPoints = 0;
        for (int row = 0; row < MazeData.NR_ROWS; row++) {
            for (int column = 0; column < MazeData.NR_COLUMNS; column++) {
                Data type = data.getData(row, column).getType();
                boolean edge = row == 0 || column == 0 || row == MazeData.NR_ROWS - 1
                        || column == MazeData.NR_COLUMNS - 1;
                // Border cells must be walls, except on row 14, whose two ends are the open tunnel
                // checked below.
                assertTrue(!edge || row == 14 || type == Data.Wall, row + ", " + column);
                points += type == Data.Point ? 1 : 0;
                bonusPoints += type == Data.BonusPoint ? 1 : 0;
            }
        }
        // The board starts with 244 points and 4 bonus points, and clearing them all is what ends
        // a board.
        assertEquals(244, points);
        assertEquals(4, bonusPoints);
        assertTrue(data.movePossible(14, 0, Direction.LEFT));
        assertTrue(data.movePossible(14, MazeData.NR_COLUMNS - 1, Direction.RIGHT));
        assertFalse(data.movePossible(1, 1, Direction.UP));
        // The text form prints each row on its own line with a space after each cell's number; row
        // 0 is all walls and prints as zeros.
        assertTrue(data.toString().startsWith("0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 \n"
                + "0 1 1 1 1 1 1 1 1 1 1 1 1 0 0 1 "));

        BufferedImage screen = new BufferedImage(580, 640, BufferedImage.TYPE_INT_RGB);
        maze.paint(screen.createGraphics());
        // The middle of a cell: a wall is blue, a point or bonus point white, an empty cell black.
        assertEquals(0x0000FF, pixel(screen, 0, 0));
        assertEquals(0xFFFFFF, pixel(screen, 1, 1));
        assertEquals(0xFFFFFF, pixel(screen, 3, 1));
        assertEquals(0x000000, pixel(screen, 14, 2));
        // The figure and each ghost show their own picture on their cells.
        assertEquals(0xFFFF00, pixel(screen, 23, 13));
        assertEquals(0xFF0000, pixel(screen, 14, 12));
    }

    private static int pixel(BufferedImage screen, int row, int column) {
        // Adding 10 to the cell's corner lands inside the cell, and the mask drops the alpha byte
        // that getRGB returns, so results compare as 0xRRGGBB.
        return screen.getRGB((int) Maze.computeX(column) + 10, (int) Maze.computeY(row) + 10) & 0xFFFFFF;
    }

    @Test
    void crossroadsNeedAWayAlongTheRowAndOneAlongTheColumn() {
        // The true cases have an open way both along the row and along the column; the false cases
        // are expected to lack one of the two, and so is the tunnel end at 14, 0.
        assertTrue(maze.isCrossroad(1, 1));
        assertTrue(maze.isCrossroad(5, 6));
        assertTrue(maze.isCrossroad(1, 6));
        assertFalse(maze.isCrossroad(1, 3));
        assertFalse(maze.isCrossroad(3, 1));
        assertFalse(maze.isCrossroad(14, 0));
    }

    @Test
    void ghostsLeaveTheCageOneAfterAnother() {
        double[] left = new double[4];
        double time = 0;
        // For up to 10 s in 10 ms pulses, this records the first time each ghost is above row 13,
        // and it stops once the fourth has left.
        while (time < 10000 && left[3] == 0) {
            Pulse.advance(10);
            time += 10;
            for (int i = 0; i < 4; i++) {
                if (left[i] == 0 && ghost(i).get$row() < 13) {
                    // A ghost leaves on column 14, straight up through the cage's top.
                    assertEquals(14.0, ghost(i).get$column());
                    left[i] = time;
                }
            }
        }
        // A ghost that never left keeps 0, which fails the first comparison, and the strict order
        // rules out two ghosts leaving in the same pulse.
        assertTrue(left[0] > 0 && left[0] < left[1] && left[1] < left[2] && left[2] < left[3]);
    }

    @Test
    void ghostsTurnOnlyAtCrossroadsAndWallsUntilTheyCatchTheFigure() {
        Ghost hunter = firstGhostAlone();
        // Waits up to 5 s for the hunter to leave the cage before turns are watched.
        assertTrue(advanceUntil(() -> hunter.get$pacman$Ghost$trappedCounter() == 0, 5000));
        // A one-element array lets the lambda below keep the last seen direction between calls.
        Direction[] last = {hunter.get$direction()};
        // A new game puts the hunter back into the cage: it has reached the figure.
        assertTrue(advanceUntil(() -> {
            Direction now = hunter.get$direction();
            // A change of direction is only checked while the ghost is out of the cage; being put
            // back raises the counter, so that turn is skipped.
            if (now != last[0] && hunter.get$pacman$Ghost$trappedCounter() == 0) {
                int row = (int) hunter.get$row();
                int column = (int) hunter.get$column();
                // A turn is allowed at a crossroad, or where the old direction is blocked.
                assertTrue(maze.isCrossroad(row, column) || !data.movePossible(row, column, last[0]),
                        "turned at " + row + ", " + column);
                last[0] = now;
            }
            // The wait ends when the counter goes above zero, which means the ghost was put back
            // after reaching the figure, or it fails after 30 s.
            return hunter.get$pacman$Ghost$trappedCounter() > 0;
        }, 30000));
    }

    @Test
    void ghostsWrapThroughTheTunnel() {
        Ghost ghost = ghost(0);
        release(ghost, 14, 1, Direction.LEFT);
        // Two ticks of 350 ms: to column 0, then out at the left edge and in at the right.
        Pulse.advance(1030);
        assertEquals(14.0, ghost.get$row());
        // The step after column 0 lands on NR_COLUMNS - 2, not on the last column.
        assertEquals(MazeData.NR_COLUMNS - 2, ghost.get$column());
    }

    @Test
    void frightenedGhostThatMeetsTheFigureIsEatenAndComesOutAgain() {
        Ghost ghost = firstGhostAlone();
        release(ghost, 29, 5, Direction.LEFT);
        ghost.setFrightened();
        // A frightened tick comes every 650 ms; the figure waits where its step ends.
        Pulse.advance(660);
        // The figure is placed on the cell the ghost is stepping into, so the two meet on the next
        // check.
        figure.set$row(ghost.get$newRow());
        figure.set$column(ghost.get$newColumn());
        assertTrue(advanceUntil(ghost::get$pacman$Ghost$dead, 700));
        // A dead ghost is drawn part transparent until it returns.
        assertTrue(ghost.loc$opacity().getAsFloat() < 1.0F);
        assertTrue(advanceUntil(() -> !ghost.get$pacman$Ghost$dead(), 10000));
        assertEquals(ghost.get$START_ROW(), ghost.get$row());
        assertEquals(ghost.get$START_COLUMN(), ghost.get$column());
        assertEquals(1.0F, ghost.loc$opacity().getAsFloat());
        // After revival the ghost leaves the cage again within 5 s.
        assertTrue(advanceUntil(() -> ghost.get$row() < 13, 5000));
    }

    @Test
    void ghostThatCatchesTheFigureStartsANewGame() {
        Ghost ghost = ghost(0);
        data.setEmpty(1, 1);
        // Dots are stored row by row, so index NR_COLUMNS + 1 is row 1, column 1, matching the
        // cell emptied above.
        maze.get$dots()[MazeData.NR_COLUMNS + 1].set$visible(false);
        // The ghost starts one column left of the figure's start cell, heading toward it.
        release(ghost, 23, 12, Direction.RIGHT);
        // One cell apart is not yet a meeting.
        maze.checkCollisionGhost(ghost);
        assertEquals(Data.Empty, data.getData(1, 1).getType());
        assertEquals(12.0, ghost.get$column());

        assertTrue(advanceUntil(() -> ghost.get$row() == ghost.get$START_ROW(), 1000));
        assertEquals(ghost.get$START_COLUMN(), ghost.get$column());
        // Being caught resets the counter to the full TRAPPED_TICKS, so the ghost waits in the
        // cage again.
        assertEquals(ghost.get$TRAPPED_TICKS(), ghost.get$pacman$Ghost$trappedCounter());
        // The new game restores the point and dot cleared before the meeting.
        assertEquals(Data.Point, data.getData(1, 1).getType());
        assertTrue(visible(maze.get$dots()[MazeData.NR_COLUMNS + 1]));
        // P twice in the new game brings back no step of the last one.
        Node.press(KeyCode.VK_P);
        Node.press(KeyCode.VK_P);
        Pulse.advance(200);
        assertEquals(ghost.get$START_ROW(), ghost.get$row());
    }

    @Test
    void arrowKeysSteerTheFigureWhichTurnsAsSoonAsTheWayIsOpenAndStopsAtWalls() {
        Node.press(KeyCode.VK_LEFT);
        // The figure starts on column 13, so column 12 is its first step left.
        assertTrue(advanceUntil(() -> figure.get$column() == 12.0, 1000));
        // Down is shut until column 9, so the figure keeps going left till there.
        Node.press(KeyCode.VK_DOWN);
        assertTrue(advanceUntil(() -> figure.get$row() > 23.0, 2000));
        assertEquals(9.0, figure.get$column());
        // Column 9 runs down to row 26, where a wall stops the figure.
        assertTrue(advanceUntil(() -> figure.get$row() == 26.0, 2000));
        // Another second with no change shows the figure stays stopped against the wall.
        Pulse.advance(1000);
        assertEquals(26.0, figure.get$row());
        assertEquals(9.0, figure.get$column());
    }

    @Test
    void figureWrapsThroughTheTunnel() {
        figure.set$row(14);
        figure.set$column(1);
        Node.press(KeyCode.VK_LEFT);
        // Two ticks of 300 ms: to column 0, then out at the left edge and in at the right.
        Pulse.advance(860);
        assertEquals(14.0, figure.get$row());
        assertEquals(MazeData.NR_COLUMNS - 2, figure.get$column());
    }

    @Test
    void eatenPointsVanishAndAClearedBoardStartsANewGame() {
        for (int row = 0; row < MazeData.NR_ROWS; row++) {
            for (int column = 0; column < MazeData.NR_COLUMNS; column++) {
                // Every cell is emptied except row 23, columns 11 and 12, the two points left of
                // the figure's start.
                if (row != 23 || column != 11 && column != 12) {
                    data.setEmpty(row, column);
                }
            }
        }
        // Index row times NR_COLUMNS plus column selects the dot for cell 23, 12.
        Rectangle dot = maze.get$dots()[23 * MazeData.NR_COLUMNS + 12];
        Node.press(KeyCode.VK_LEFT);
        assertTrue(advanceUntil(() -> data.getData(23, 12).getType() == Data.Empty, 1000));
        assertFalse(visible(dot));
        // Eating one point leaves the other, so the board is not yet cleared.
        assertEquals(Data.Point, data.getData(23, 11).getType());
        // The last point eaten, every point is back and the figure on its start cell.
        assertTrue(advanceUntil(() -> visible(dot), 1000));
        assertEquals(Data.Point, data.getData(23, 12).getType());
        assertEquals(Data.BonusPoint, data.getData(3, 1).getType());
        assertEquals(23.0, figure.get$row());
        assertEquals(13.0, figure.get$column());
    }

    @Test
    void bonusPointFrightensTheGhostsOutsideTheCageForFifteenTicks() {
        Ghost free = firstGhostAlone();
        release(free, 29, 26, Direction.LEFT);
        // Moving the figure to column 2 on its row puts the cell at 23, 1 one step to its left.
        figure.set$column(2);
        Node.press(KeyCode.VK_LEFT);
        assertTrue(advanceUntil(() -> data.getData(23, 1).getType() == Data.Empty, 1000));
        assertTrue(free.get$frightened());
        assertEquals(free.get$pacman$Ghost$frightenedGhost(), free.get$pacman$Ghost$curView());
        // Ghost 3 is paused inside the cage and stays unfrightened.
        assertFalse(ghost(3).get$frightened());
        // The white frame shows up within 11 frightened ticks of 650 ms, with 100 ms to spare,
        // while the ghost is still frightened.
        assertTrue(advanceUntil(() -> free.get$pacman$Ghost$middleFrame() == free.get$pacman$Ghost$whiteGhost(),
                11 * 650 + 100));
        assertTrue(free.get$frightened());
        // Fear then ends within 4 more ticks, making fifteen in all.
        assertTrue(advanceUntil(() -> !free.get$frightened(), 4 * 650 + 100));
    }

    @Test
    void pFreezesTheGameAndPAgainLetsItGoOn() {
        Node.press(KeyCode.VK_LEFT);
        Pulse.advance(400);
        // The game is paused after 400 ms of moving left; the column and counter recorded next
        // must stay the same for 2 s.
        Node.press(KeyCode.VK_P);
        double column = figure.get$column();
        int trapped = ghost(3).get$pacman$Ghost$trappedCounter();
        Pulse.advance(2000);
        assertEquals(column, figure.get$column());
        assertEquals(trapped, ghost(3).get$pacman$Ghost$trappedCounter());
        Node.press(KeyCode.VK_P);
        // After the second press the figure moves again and ghost 3's counter counts down from
        // where it stopped.
        assertTrue(advanceUntil(() -> figure.get$column() == 11.0, 1000));
        assertTrue(ghost(3).get$pacman$Ghost$trappedCounter() < trapped);
    }
}
