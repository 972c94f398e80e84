/*
 * Drives one ghost of a grid maze game as a JavaFX node. An endlessly repeating ticker timeline
 * fires one behaviour tick per move period; each tick counts down the cage wait and the fright
 * period, then calls move(), which picks a direction and plays a short step timeline that slides
 * row and column to newRow and newColumn and then asks the maze to check for a collision. The node
 * built by create() binds its position to row and column and its image to curView, so every
 * animated change to those values moves or re-skins the ghost. Callers run init() before start();
 * pause() and resume() freeze and continue both timelines, while setFrightened() and setDead()
 * switch modes, a dead ghost gliding home and calling init() and start() itself. Each attribute
 * lives in a plain field until its loc$ accessor creates a bindable location, and a bit in VFLGS$0
 * records that it has been assigned.
 */
package pacman;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Pointer;
import com.sun.javafx.runtime.PseudoVariables;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.PublicReadable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.DependencySource;
import com.sun.javafx.runtime.location.DoubleLocation;
import com.sun.javafx.runtime.location.DoubleVariable;
import com.sun.javafx.runtime.location.FloatConstant;
import com.sun.javafx.runtime.location.FloatLocation;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectLocation;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.lang.Duration;
import javafx.scene.CustomNode;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

/**
 * A ghost moving through the maze, which is either normal, frightened or dead.
 */
@Public
public class Ghost extends CustomNode implements FXObject {
    /**
     * Total attribute count of this class including those inherited from CustomNode; -1 means
     * VCNT$() has not computed it yet, and that method replaces it together with every VOFF$
     * offset below.
     */
    public static int VCNT$ = -1;
    /**
     * Provisional offsets numbered from zero; VCNT$() shifts each one to sit after CustomNode's
     * attributes, so they are meaningful only after VCNT$() has run, which count$() guarantees.
     */
    public static int VOFF$maze = 0;
    public static int VOFF$TRAPPED_TICKS = 1;
    public static int VOFF$START_ROW = 2;
    public static int VOFF$START_COLUMN = 3;
    public static int VOFF$frightened = 4;
    public static int VOFF$pacman$Ghost$frightenedCounter = 5;
    public static int VOFF$pacman$Ghost$trappedCounter = 6;
    public static int VOFF$row = 7;
    public static int VOFF$column = 8;
    public static int VOFF$direction = 9;
    public static int VOFF$newRow = 10;
    public static int VOFF$newColumn = 11;
    public static int VOFF$pacman$Ghost$moveable = 12;
    public static int VOFF$pacman$Ghost$dead = 13;
    public static int VOFF$pacman$Ghost$timePerMove = 14;
    public static int VOFF$normalGhost = 15;
    public static int VOFF$pacman$Ghost$frightenedGhost = 16;
    public static int VOFF$pacman$Ghost$whiteGhost = 17;
    public static int VOFF$pacman$Ghost$curView = 18;
    public static int VOFF$pacman$Ghost$startFrame = 19;
    public static int VOFF$pacman$Ghost$middleFrame = 20;
    public static int VOFF$pacman$Ghost$timeline = 21;
    public static int VOFF$pacman$Ghost$tMove = 22;
    /**
     * Bit mask of assigned attributes: bit i is set when the attribute at local offset i is first
     * set, e.g. row at local offset 7 uses 0x80. applyDefaults$ skips any attribute whose bit is
     * already set, and isInitialized$ answers from it.
     */
    int VFLGS$0 = 0;
    int VFLGS$1 = 0;
    /**
     * Holds the maze only until loc$maze() is called; from then on loc$maze carries the value and
     * this field is nulled, which is why every read goes through get$maze().
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("maze")
    public Maze $maze = null;
    /**
     * Created lazily by loc$maze(); while non-null, get$maze and set$maze delegate to it so
     * bindings on the maze see every change.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("maze")
    public ObjectVariable<Maze> loc$maze;
    /**
     * Blocking ticks while trapped in the cage/house of ghosts
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("TRAPPED_TICKS")
    public int $TRAPPED_TICKS = 0;
    /**
     * The row he starts when beginning a new life
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("START_ROW")
    public double $START_ROW = 0.0;
    /**
     * The column he starts when beginning a new life
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("START_COLUMN")
    public double $START_COLUMN = 0.0;
    /**
     * Ghost is frightened and shown with the frightened image
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("frightened")
    public boolean $frightened = false;
    /**
     * Created lazily by loc$frightened(); once present it, not $frightened, is the value that
     * get$frightened and set$frightened use.
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("frightened")
    public BooleanVariable loc$frightened;
    /**
     * Countdown of ticks ghost is still frightened
     */
    @ScriptPrivate
    @SourceName("frightenedCounter")
    public int $pacman$Ghost$frightenedCounter = 0;
    /**
     * Countdown of ticks ghost is still trapped in the cage
     */
    @ScriptPrivate
    @SourceName("trappedCounter")
    public int $pacman$Ghost$trappedCounter = 0;
    /**
     * Actual row coordinate of ghost on the maze
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("row")
    public double $row = 0.0;
    /**
     * Bindable row; create() promotes row to this location so the view's y coordinate follows it,
     * and every step, cage exit and return-home timeline animates it through a pointer to this
     * location.
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("row")
    public DoubleVariable loc$row;
    /**
     * Actual column coordinate of ghost on the maze
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("column")
    public double $column = 0.0;
    /**
     * Bindable column, the source of the view's x coordinate and the target of the horizontal
     * KeyValue in each movement timeline.
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("column")
    public DoubleVariable loc$column;
    /**
     * Actual moving direction of ghost
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("direction")
    public Direction $direction = null;
    /**
     * Created by loc$direction(), which also nulls $direction so get$direction reads only this
     * location afterwards.
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("direction")
    public ObjectVariable<Direction> loc$direction;
    /**
     * Actual new row coordinate whilst ghost moves on the maze
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("newRow")
    public double $newRow = 0.0;
    /**
     * Bindable destination row; it is set before each movement timeline is built, and the
     * timeline's KeyValue reads it through a function as the end value for row.
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("newRow")
    public DoubleVariable loc$newRow;
    /**
     * Actual new column coordinate whilst ghost moves on the maze
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("newColumn")
    public double $newColumn = 0.0;
    /**
     * Bindable destination column, used like loc$newRow; move() may also set it one cell in from
     * the far edge when the ghost wraps around the maze.
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("newColumn")
    public DoubleVariable loc$newColumn;
    /**
     * Gate checked before any movement timeline is built: move() and moveFromCage() animate only
     * while it holds true. applyDefaults$ creates it with a false value, init(), pause() and
     * setDead() clear it, and start() and resume() set it.
     */
    @ScriptPrivate
    @SourceName("moveable")
    public AtomicBoolean $pacman$Ghost$moveable = null;
    /**
     * True from setDead() until init(); while set, every ticker tick returns before touching
     * counters or moving, even if setFrightened() restarts the ticker during the trip home.
     */
    @ScriptPrivate
    @SourceName("dead")
    public boolean $pacman$Ghost$dead = false;
    /**
     * Current time for one cell-to-cell step: TIME_PER_MOVE normally and twice that while
     * frightened. The ticker period and the half and last frames of each step are bound to it, so
     * changing it retimes them.
     */
    @ScriptPrivate
    @SourceName("timePerMove")
    public Duration $pacman$Ghost$timePerMove = Duration.valueOf(0.0);
    /**
     * Location for timePerMove, created with a zero Duration default by
     * loc$pacman$Ghost$timePerMove(); the step and ticker bindings call that accessor, so it
     * exists once either has been built.
     */
    @ScriptPrivate
    @SourceName("timePerMove")
    public ObjectVariable<Duration> loc$pacman$Ghost$timePerMove;
    /**
     * Image shown in normal mode; init() and setDead() copy it into the displayed frames, and its
     * default here is null, so whoever creates the ghost supplies it.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("normalGhost")
    public Image $normalGhost = null;
    /**
     * Fright image, loaded by applyDefaults$ from images/frightened.png under __DIR__ unless it
     * was set first.
     */
    @ScriptPrivate
    @SourceName("frightenedGhost")
    public Image $pacman$Ghost$frightenedGhost = null;
    /**
     * Image swapped into middleFrame by setBlinking() so the last fright ticks alternate between
     * this and the fright image; loaded from images/white.png under __DIR__ by applyDefaults$.
     */
    @ScriptPrivate
    @SourceName("whiteGhost")
    public Image $pacman$Ghost$whiteGhost = null;
    /**
     * Image currently displayed; create() binds the ImageView's image to its location, so
     * assigning it repaints the ghost.
     */
    @ScriptPrivate
    @SourceName("curView")
    public Image $pacman$Ghost$curView = null;
    /**
     * Location behind curView; after loc$pacman$Ghost$curView() creates it, the plain field is
     * nulled and all reads go here.
     */
    @ScriptPrivate
    @SourceName("curView")
    public ObjectVariable<Image> loc$pacman$Ghost$curView;
    /**
     * Image the step timeline shows at the start of each move: the normal image in normal mode,
     * the fright image while frightened.
     */
    @ScriptPrivate
    @SourceName("startFrame")
    public Image $pacman$Ghost$startFrame = null;
    /**
     * Image the step timeline shows halfway through each move; equal to startFrame except while
     * blinking, when it is the white image and the ghost alternates colours once per move.
     */
    @ScriptPrivate
    @SourceName("middleFrame")
    public Image $pacman$Ghost$middleFrame = null;
    /**
     * Endless ticker built by applyDefaults$; its action counts down the cage and fright periods
     * and calls move() once per period.
     */
    @ScriptPrivate
    @SourceName("timeline")
    public Timeline $pacman$Ghost$timeline = null;
    /**
     * The most recent one-shot movement timeline: a single step from move(), a cage exit from
     * moveFromCage(), or the glide home from setDead(). Each new one replaces the reference
     * without stopping the previous one, so pause(), resume(), init() and setDead() reach only the
     * latest.
     */
    @ScriptPrivate
    @SourceName("tMove")
    public Timeline $pacman$Ghost$tMove = null;
    /**
     * Path of this class's source as reported by PseudoVariables, or the empty string when none is
     * reported; set once by the static initializer.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("__FILE__")
    public static String $__FILE__ = "";
    /**
     * Directory derived from __FILE__, used as the prefix for the fright and white image paths in
     * applyDefaults$.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("__DIR__")
    public static String $__DIR__ = "";
    /**
     * Number of move cycles the ghost is frightened
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("FRIGHTENED_COUNTER")
    public static int $FRIGHTENED_COUNTER = 0;
    /**
     * Number of move cycles the ghost is displayed in white in frightened mode
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("BLINKING_COUNTER")
    public static int $BLINKING_COUNTER = 0;
    /**
     * Time to move from one row to the other
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("TIME_PER_MOVE")
    public static Duration $TIME_PER_MOVE = Duration.valueOf(0.0);
    /**
     * Per-type initialisation maps, each built lazily by its GETMAP$ method; an attribute offset
     * maps to the case number this class uses for it in the matching switch, and every other
     * attribute falls to the default branch.
     */
    static short[] MAP$javafx$animation$KeyFrame;
    static short[] MAP$javafx$animation$Timeline;
    static short[] MAP$javafx$animation$KeyValue;
    static short[] MAP$javafx$scene$image$ImageView;

    static {
        // Runs once when the class loads: resolves __FILE__ and __DIR__ first, then fixes the
        // shared constants every ghost reads.
        try {
            String file = PseudoVariables.get__FILE__(Class.forName("pacman.Ghost"));
            set$__FILE__(file != null ? file : "");
            String dir = PseudoVariables.get__DIR__(get$__FILE__());
            set$__DIR__(dir != null ? dir : "");
            // With these values a frightened ghost ticks every 650 ms (600 ms doubled step time
            // plus the ticker's 50 ms), so fright lasts roughly 15 × 650 = 9750 ms, and blinking
            // starts on the eleventh of those ticks.
            set$FRIGHTENED_COUNTER(15);
            set$BLINKING_COUNTER(4);
            set$TIME_PER_MOVE(Duration.valueOf(300.0F));
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or not, is rethrown unchanged; rethrow$ never returns, and
            // the throw keyword only lets the block end without a value.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Enters fright mode for a ghost outside the cage: it shows the fright image at once, sets
     * both step frames to it, resets the countdown to FRIGHTENED_COUNTER, doubles the step time
     * and restarts the ticker from its first frame.
     */
    @Protected
    public void setFrightened() {
        // trappedCounter is zero only once the cage wait has fully counted down, so a caged ghost
        // ignores the call.
        if (get$pacman$Ghost$trappedCounter() == 0) {
            set$frightened(true);
            set$pacman$Ghost$curView(get$pacman$Ghost$frightenedGhost());
            set$pacman$Ghost$startFrame(get$pacman$Ghost$frightenedGhost());
            // Copying startFrame keeps the two frames equal, which undoes any white middle frame
            // left by an earlier setBlinking().
            set$pacman$Ghost$middleFrame(get$pacman$Ghost$startFrame());
            set$pacman$Ghost$frightenedCounter(get$FRIGHTENED_COUNTER());
            // With TIME_PER_MOVE at 300 ms this gives 600 ms per step; the ticker's bound period
            // becomes 650 ms and each step's halfway frame 300 ms.
            set$pacman$Ghost$timePerMove(get$TIME_PER_MOVE().mul(2.0F));
            if (get$pacman$Ghost$timeline() != null) {
                // The ticker is null until applyDefaults$ has built it.
                get$pacman$Ghost$timeline().playFromStart();
            }
        }
    }

    /**
     * Sends the ghost home: it halts all movement, marks it dead, shows the normal image at 0.3
     * opacity and plays a one-shot timeline that slides row and column to the start cell while
     * fading back to full opacity, then reinitialises and restarts the ghost from that timeline's
     * final frame.
     */
    @Protected
    public void setDead() {
        // Clearing moveable and stopping both timelines first means no tick or leftover step
        // overwrites row, column or the targets while the return trip runs.
        if (get$pacman$Ghost$moveable() != null) {
            get$pacman$Ghost$moveable().set(false);
        }
        if (get$pacman$Ghost$timeline() != null) {
            get$pacman$Ghost$timeline().stop();
        }
        if (get$pacman$Ghost$tMove() != null) {
            get$pacman$Ghost$tMove().stop();
        }
        // set ghost dead
        set$pacman$Ghost$dead(true);
        // display no fear
        set$pacman$Ghost$curView(get$normalGhost());
        // newRow and newColumn must hold the start cell before the timeline plays, because its
        // KeyValue functions read them as end values.
        set$newRow(get$START_ROW());
        set$newColumn(get$START_COLUMN());
        // The fade starts here and the opacity KeyValue below brings it back to 1.0 over the same
        // duration as the slide.
        set$opacity(0.3F);
        // move back to the start position, taking time proportional to the distance
        Timeline moveBack = new Timeline(true);
        // Objects made with the boolean constructor are initialised by hand in the same order as
        // initialize$(): addTriggers$, then each attribute either set explicitly or given its
        // default, then complete$().
        moveBack.addTriggers$();
        int moveBackCount = moveBack.count$();
        // The map turns each Timeline attribute offset into a case: 1 for repeatCount, 2 for
        // keyFrames, anything else to the default branch, matching the order listed in
        // GETMAP$javafx$animation$Timeline.
        short[] moveBackMap = GETMAP$javafx$animation$Timeline();
        for (int moveBackVar = 0; moveBackVar < moveBackCount; moveBackVar++) {
            switch (moveBackMap[moveBackVar]) {
                // A single run; the glide is not repeated.
                case 1:
                    {
                        moveBack.set$repeatCount(1.0F);
                        break;
                    }
                case 2:
                    {
                        SequenceVariable keyFramesVar = moveBack.loc$keyFrames();
                        ObjectArraySequence<KeyFrame> keyFrames = new ObjectArraySequence(1, TypeInfo.getTypeInfo());
                        KeyFrame frame = new KeyFrame(true);
                        frame.addTriggers$();
                        int frameCount = frame.count$();
                        short[] frameMap = GETMAP$javafx$animation$KeyFrame();
                        for (int frameVar = 0; frameVar < frameCount; frameVar++) {
                            switch (frameMap[frameVar]) {
                                case 1:
                                    {
                                        // Duration scales with the straight-line distance from the
                                        // current position to the start cell. Example: at row 4,
                                        // column 10 with the start at row 14, column 14, the
                                        // distance is sqrt(10² + 4²) = sqrt(116) ≈ 10.77, so the
                                        // glide takes about 300 × 10.77 ≈ 3231 ms. A ghost already
                                        // on its start cell gets a zero-length frame.
                                        frame.set$time(get$TIME_PER_MOVE()
                                                .mul((float) javafx.util.Math.sqrt(javafx.util.Math.pow(get$START_ROW()
                                                - get$row(), 2.0)
                                                + javafx.util.Math.pow(get$START_COLUMN() - get$column(), 2.0))));
                                        break;
                                    }
                                case 2:
                                    {
                                        // Action of the final frame, run when the ghost arrives
                                        // home.
                                        frame.set$action(new Function0<Void>() {
                                            // set back ghost animation
                                            @com.sun.javafx.runtime.annotation.Package
                                            public void lambda() {
                                                // init() clears dead, restores normal images and the
                                                // full cage wait and places the ghost exactly on the
                                                // start cell; start() must follow because init()
                                                // leaves moveable false and the ticker stopped.
                                                Ghost.this.init();
                                                Ghost.this.start();
                                            }

                                            public Void invoke_3() {
                                                lambda();
                                                return null;
                                            }

                                            public Object invoke() {
                                                return invoke_3();
                                            }
                                        });
                                        break;
                                    }
                                case 3:
                                    {
                                        // Three KeyValues animate row, column and opacity
                                        // together, so all reach their targets at the frame's
                                        // time.
                                        SequenceVariable valuesVar = frame.loc$values();
                                        ObjectArraySequence<KeyValue> values = new ObjectArraySequence(3,
                                                TypeInfo.getTypeInfo());
                                        KeyValue rowValue = new KeyValue(true);
                                        rowValue.addTriggers$();
                                        int rowValueCount = rowValue.count$();
                                        short[] rowValueMap = GETMAP$javafx$animation$KeyValue();
                                        for (int rowValueVar = 0; rowValueVar < rowValueCount; rowValueVar++) {
                                            switch (rowValueMap[rowValueVar]) {
                                                case 1:
                                                    {
                                                        rowValue.set$value(new Function0<Double>() {
                                                            @com.sun.javafx.runtime.annotation.Package
                                                            public double lambda() {
                                                                return Ghost.this.get$newRow();
                                                            }

                                                            public Double invoke_2() {
                                                                return lambda();
                                                            }

                                                            public Object invoke() {
                                                                return invoke_2();
                                                            }
                                                        });
                                                        break;
                                                    }
                                                case 2:
                                                    {
                                                        // The target is a pointer to loc$row(), so the
                                                        // interpolated row reaches the same location that
                                                        // the view's y binding follows.
                                                        rowValue.set$target(Pointer.make(loc$row()));
                                                        break;
                                                    }
                                                // Every KeyValue attribute other than value and
                                                // target keeps its default.
                                                default:
                                                    rowValue.applyDefaults$(rowValueVar);
                                                    break;
                                            }
                                        }
                                        rowValue.complete$();
                                        values.add(rowValue);
                                        KeyValue columnValue = new KeyValue(true);
                                        columnValue.addTriggers$();
                                        int columnValueCount = columnValue.count$();
                                        short[] columnValueMap = GETMAP$javafx$animation$KeyValue();
                                        for (int columnValueVar = 0; columnValueVar < columnValueCount; columnValueVar++) {
                                            switch (columnValueMap[columnValueVar]) {
                                                case 1:
                                                    {
                                                        columnValue.set$value(new Function0<Double>() {
                                                            @com.sun.javafx.runtime.annotation.Package
                                                            public double lambda() {
                                                                return Ghost.this.get$newColumn();
                                                            }

                                                            public Double invoke_2() {
                                                                return lambda();
                                                            }

                                                            public Object invoke() {
                                                                return invoke_2();
                                                            }
                                                        });
                                                        break;
                                                    }
                                                case 2:
                                                    {
                                                        columnValue.set$target(Pointer.make(loc$column()));
                                                        break;
                                                    }
                                                default:
                                                    columnValue.applyDefaults$(columnValueVar);
                                                    break;
                                            }
                                        }
                                        columnValue.complete$();
                                        values.add(columnValue);
                                        // The opacity target is the node's inherited opacity
                                        // location; its end value is the constant 1.0, undoing the
                                        // 0.3 set above.
                                        KeyValue opacityValue = new KeyValue(true);
                                        opacityValue.addTriggers$();
                                        int opacityValueCount = opacityValue.count$();
                                        short[] opacityValueMap = GETMAP$javafx$animation$KeyValue();
                                        for (int opacityValueVar = 0; opacityValueVar < opacityValueCount; opacityValueVar++) {
                                            switch (opacityValueMap[opacityValueVar]) {
                                                case 1:
                                                    {
                                                        opacityValue.set$value(new Function0<Float>() {
                                                            @com.sun.javafx.runtime.annotation.Package
                                                            public float lambda() {
                                                                return 1.0F;
                                                            }

                                                            public Float invoke_4() {
                                                                return lambda();
                                                            }

                                                            public Object invoke() {
                                                                return invoke_4();
                                                            }
                                                        });
                                                        break;
                                                    }
                                                case 2:
                                                    {
                                                        opacityValue.set$target(Pointer.make(loc$opacity()));
                                                        break;
                                                    }
                                                default:
                                                    opacityValue.applyDefaults$(opacityValueVar);
                                                    break;
                                            }
                                        }
                                        opacityValue.complete$();
                                        values.add(opacityValue);
                                        // The built sequence replaces the frame's values in one
                                        // assignment.
                                        valuesVar.setAsSequence(values);
                                        break;
                                    }
                                default:
                                    frame.applyDefaults$(frameVar);
                                    break;
                            }
                        }
                        frame.complete$();
                        keyFrames.add(frame);
                        keyFramesVar.setAsSequence(keyFrames);
                        break;
                    }
                default:
                    moveBack.applyDefaults$(moveBackVar);
                    break;
            }
        }
        moveBack.complete$();
        // The glide becomes the current movement timeline, so pause() and resume() act on it while
        // the ghost travels home.
        set$pacman$Ghost$tMove(moveBack);
        if (get$pacman$Ghost$tMove() != null) {
            get$pacman$Ghost$tMove().playFromStart();
        }
    }

    /**
     * Makes the halfway frame of each later step white while startFrame stays the fright image, so
     * the ghost flickers once per move until setNormal() or setFrightened() resets middleFrame.
     */
    @ScriptPrivate
    public void setBlinking() {
        set$pacman$Ghost$middleFrame(get$pacman$Ghost$whiteGhost());
    }

    /**
     * Leaves fright mode: full opacity, normal image in both step frames, normal step time. It
     * does not touch curView; the next step's first frame shows the new startFrame, and init()
     * copies it directly.
     */
    @ScriptPrivate
    public void setNormal() {
        set$opacity(1.0F);
        set$frightened(false);
        set$pacman$Ghost$startFrame(get$normalGhost());
        set$pacman$Ghost$middleFrame(get$pacman$Ghost$startFrame());
        set$pacman$Ghost$timePerMove(get$TIME_PER_MOVE());
    }

    /**
     * Performs one move of the exit path and is called by the ticker on each of the last three
     * cage ticks. Example: a ghost at row 14, column 12 first slides to column 14 on the same row,
     * then, already at column 14, moves up to row 13 and then to row 12.
     */
    @ScriptPrivate
    public void moveFromCage() {
        // first move to the middle column, then up out of the cage
        if (get$column() != 14.0) {
            // A ghost off column 14 reaches it in one step regardless of distance, taking
            // TIME_PER_MOVE.
            set$newColumn(14.0);
            // The cast drops any fraction left in row.
            set$newRow((int) get$row());
        } else {
            set$newRow((int) (get$row() - 1.0));
            set$newColumn((int) get$column());
        }
        // Every exit move forces normal mode, so the ghost leaves the cage unfrightened and fully
        // opaque.
        setNormal();
        // Without moveable the targets are still updated but nothing animates, so a paused ghost
        // stays in place.
        if (get$pacman$Ghost$moveable() != null && get$pacman$Ghost$moveable().get()) {
            Timeline leaveCage = new Timeline(true);
            leaveCage.addTriggers$();
            int leaveCageCount = leaveCage.count$();
            short[] leaveCageMap = GETMAP$javafx$animation$Timeline();
            for (int leaveCageVar = 0; leaveCageVar < leaveCageCount; leaveCageVar++) {
                switch (leaveCageMap[leaveCageVar]) {
                    case 1:
                        {
                            leaveCage.set$repeatCount(1.0F);
                            break;
                        }
                    case 2:
                        {
                            SequenceVariable keyFramesVar = leaveCage.loc$keyFrames();
                            ObjectArraySequence<KeyFrame> keyFrames = new ObjectArraySequence(1, TypeInfo.getTypeInfo());
                            KeyFrame frame = new KeyFrame(true);
                            frame.addTriggers$();
                            int frameCount = frame.count$();
                            short[] frameMap = GETMAP$javafx$animation$KeyFrame();
                            for (int frameVar = 0; frameVar < frameCount; frameVar++) {
                                switch (frameMap[frameVar]) {
                                    // Always TIME_PER_MOVE rather than timePerMove, so the exit
                                    // speed does not depend on fright.
                                    case 1:
                                        {
                                            frame.set$time(get$TIME_PER_MOVE());
                                            break;
                                        }
                                    // There is no case 2 here, so this frame's action keeps its
                                    // default and no collision check runs during a cage exit.
                                    case 3:
                                        {
                                            SequenceVariable valuesVar = frame.loc$values();
                                            ObjectArraySequence<KeyValue> values = new ObjectArraySequence(2,
                                                    TypeInfo.getTypeInfo());
                                            KeyValue rowValue = new KeyValue(true);
                                            rowValue.addTriggers$();
                                            int rowValueCount = rowValue.count$();
                                            short[] rowValueMap = GETMAP$javafx$animation$KeyValue();
                                            for (int rowValueVar = 0; rowValueVar < rowValueCount; rowValueVar++) {
                                                switch (rowValueMap[rowValueVar]) {
                                                    case 1:
                                                        {
                                                            rowValue.set$value(new Function0<Double>() {
                                                                @com.sun.javafx.runtime.annotation.Package
                                                                public double lambda() {
                                                                    return Ghost.this.get$newRow();
                                                                }

                                                                public Double invoke_2() {
                                                                    return lambda();
                                                                }

                                                                public Object invoke() {
                                                                    return invoke_2();
                                                                }
                                                            });
                                                            break;
                                                        }
                                                    case 2:
                                                        {
                                                            rowValue.set$target(Pointer.make(loc$row()));
                                                            break;
                                                        }
                                                    default:
                                                        rowValue.applyDefaults$(rowValueVar);
                                                        break;
                                                }
                                            }
                                            rowValue.complete$();
                                            values.add(rowValue);
                                            KeyValue columnValue = new KeyValue(true);
                                            columnValue.addTriggers$();
                                            int columnValueCount = columnValue.count$();
                                            short[] columnValueMap = GETMAP$javafx$animation$KeyValue();
                                            for (int columnValueVar = 0; columnValueVar < columnValueCount; columnValueVar++) {
                                                switch (columnValueMap[columnValueVar]) {
                                                    case 1:
                                                        {
                                                            columnValue.set$value(new Function0<Double>() {
                                                                @com.sun.javafx.runtime.annotation.Package
                                                                public double lambda() {
                                                                    return Ghost.this.get$newColumn();
                                                                }

                                                                public Double invoke_2() {
                                                                    return lambda();
                                                                }

                                                                public Object invoke() {
                                                                    return invoke_2();
                                                                }
                                                            });
                                                            break;
                                                        }
                                                    case 2:
                                                        {
                                                            columnValue.set$target(Pointer.make(loc$column()));
                                                            break;
                                                        }
                                                    default:
                                                        columnValue.applyDefaults$(columnValueVar);
                                                        break;
                                                }
                                            }
                                            columnValue.complete$();
                                            values.add(columnValue);
                                            valuesVar.setAsSequence(values);
                                            break;
                                        }
                                    default:
                                        frame.applyDefaults$(frameVar);
                                        break;
                                }
                            }
                            frame.complete$();
                            keyFrames.add(frame);
                            keyFramesVar.setAsSequence(keyFrames);
                            break;
                        }
                    default:
                        leaveCage.applyDefaults$(leaveCageVar);
                        break;
                }
            }
            leaveCage.complete$();
            set$pacman$Ghost$tMove(leaveCage);
            if (get$pacman$Ghost$tMove() != null) {
                get$pacman$Ghost$tMove().playFromStart();
            }
        }
    }

    /**
     * Chooses the next direction and starts one step. At a crossroad evaluateDirection() decides;
     * elsewhere the ghost keeps its direction unless the maze blocks it, and then turns at a right
     * angle. The target cell is one cell from the truncated position, wrapped across the side
     * exits, and the step is animated only while moveable is true.
     */
    @ScriptPrivate
    public void move() {
        // With no maze the crossroad test is false and the blocked test below treats every move as
        // impossible, so the turn rule runs on every tick.
        if (get$maze() != null && get$maze().isCrossroad((int) get$row(), (int) get$column())) {
            // Only evaluate the new direction to go at a crossroad
            set$direction(evaluateDirection());
        } else {
            // Row and column are truncated to whole cells before asking the maze; they are
            // normally whole already because each step ends 50 ms before the next tick.
            MazeData data = get$maze() != null ? get$maze().get$data() : null;
            if (!(data != null
                    ? data.movePossible((int) get$row(), (int) get$column(), get$direction()) : false)) {
                // if preferred direction blocked, change direction:
                if (!Checks.equals(get$direction(), Direction.UP) && !Checks.equals(get$direction(), Direction.DOWN)) {
                    // A horizontal or unset direction turns up if the maze allows, otherwise down;
                    // down is taken without checking, so a later tick may turn again.
                    MazeData upData = get$maze() != null ? get$maze().get$data() : null;
                    if (upData != null
                            ? upData.movePossible((int) get$row(), (int) get$column(), Direction.UP) : false) {
                        set$direction(Direction.UP);
                    } else {
                        set$direction(Direction.DOWN);
                    }
                } else {
                    // A vertical direction turns left if open, otherwise right, again without
                    // checking right.
                    MazeData leftData = get$maze() != null ? get$maze().get$data() : null;
                    if (leftData != null
                            ? leftData.movePossible((int) get$row(), (int) get$column(), Direction.LEFT) : false) {
                        set$direction(Direction.LEFT);
                    } else {
                        set$direction(Direction.RIGHT);
                    }
                }
            }
        }
        // Example: at row 7.0, column 3.0 with a direction whose row delta is 0 and column delta
        // is 1, the target is row 7, column 4. A null direction keeps the target on the ghost's
        // own cell.
        set$newRow((int) get$row() + (get$direction() != null ? get$direction().row : 0));
        set$newColumn((int) get$column() + (get$direction() != null ? get$direction().column : 0));
        // move from left to right side of maze
        if (get$newColumn() == -1.0) {
            // Leaving through the left edge: the column jumps to the last column and the step
            // slides one cell inward. With NR_COLUMNS of 10, say, column 0 moving left gives
            // newColumn -1, so column becomes 9 and newColumn 8.
            set$column(MazeData.NR_COLUMNS - 1);
            set$newColumn(MazeData.NR_COLUMNS - 2);
        }
        // move from right to left side of maze
        if (get$newColumn() == MazeData.NR_COLUMNS) {
            // The mirror case: with 10 columns, column 9 moving right gives newColumn 10, so
            // column becomes 0 and newColumn 1.
            set$column(0.0);
            set$newColumn(1.0);
        }
        // if paused ghost will not be "moveable"
        if (get$pacman$Ghost$moveable() != null && get$pacman$Ghost$moveable().get()) {
            // The step timeline has three frames: one at zero showing startFrame, one halfway
            // showing middleFrame, and one at the full step time that lands on the target and runs
            // the collision check.
            Timeline step = new Timeline(true);
            step.addTriggers$();
            int stepCount = step.count$();
            short[] stepMap = GETMAP$javafx$animation$Timeline();
            for (int stepVar = 0; stepVar < stepCount; stepVar++) {
                switch (stepMap[stepVar]) {
                    case 1:
                        {
                            step.set$repeatCount(1.0F);
                            break;
                        }
                    case 2:
                        {
                            SequenceVariable keyFramesVar = step.loc$keyFrames();
                            ObjectArraySequence<KeyFrame> keyFrames = new ObjectArraySequence(3, TypeInfo.getTypeInfo());
                            KeyFrame firstFrame = new KeyFrame(true);
                            firstFrame.addTriggers$();
                            int firstFrameCount = firstFrame.count$();
                            short[] firstFrameMap = GETMAP$javafx$animation$KeyFrame();
                            for (int firstFrameVar = 0; firstFrameVar < firstFrameCount; firstFrameVar++) {
                                switch (firstFrameMap[firstFrameVar]) {
                                    case 1:
                                        {
                                            firstFrame.set$time(Duration.valueOf(0.0F));
                                            break;
                                        }
                                    case 2:
                                        {
                                            firstFrame.set$action(new Function0<Void>() {
                                                @com.sun.javafx.runtime.annotation.Package
                                                public void lambda() {
                                                    Ghost.this.set$pacman$Ghost$curView(Ghost.this.get$pacman$Ghost$startFrame());
                                                }

                                                public Void invoke_3() {
                                                    lambda();
                                                    return null;
                                                }

                                                public Object invoke() {
                                                    return invoke_3();
                                                }
                                            });
                                            break;
                                        }
                                    default:
                                        firstFrame.applyDefaults$(firstFrameVar);
                                        break;
                                }
                            }
                            firstFrame.complete$();
                            keyFrames.add(firstFrame);
                            KeyFrame halfFrame = new KeyFrame(true);
                            halfFrame.addTriggers$();
                            int halfFrameCount = halfFrame.count$();
                            short[] halfFrameMap = GETMAP$javafx$animation$KeyFrame();
                            for (int halfFrameVar = 0; halfFrameVar < halfFrameCount; halfFrameVar++) {
                                switch (halfFrameMap[halfFrameVar]) {
                                    // Bound rather than set, so if timePerMove changes while the
                                    // step runs the halfway point moves with it; the _SBECL with
                                    // id 2 divides the Duration by 2.
                                    case 1:
                                        {
                                            // half of the time per move
                                            halfFrame.loc$time()
                                                    .bind(false,
                                                    new _SBECL(2, loc$pacman$Ghost$timePerMove(), null, null, 1),
                                                    new DependencySource[0]);
                                            break;
                                        }
                                    case 2:
                                        {
                                            halfFrame.set$action(new Function0<Void>() {
                                                @com.sun.javafx.runtime.annotation.Package
                                                public void lambda() {
                                                    Ghost.this.set$pacman$Ghost$curView(Ghost.this.get$pacman$Ghost$middleFrame());
                                                }

                                                public Void invoke_3() {
                                                    lambda();
                                                    return null;
                                                }

                                                public Object invoke() {
                                                    return invoke_3();
                                                }
                                            });
                                            break;
                                        }
                                    default:
                                        halfFrame.applyDefaults$(halfFrameVar);
                                        break;
                                }
                            }
                            halfFrame.complete$();
                            keyFrames.add(halfFrame);
                            KeyFrame lastFrame = new KeyFrame(true);
                            lastFrame.addTriggers$();
                            int lastFrameCount = lastFrame.count$();
                            short[] lastFrameMap = GETMAP$javafx$animation$KeyFrame();
                            for (int lastFrameVar = 0; lastFrameVar < lastFrameCount; lastFrameVar++) {
                                switch (lastFrameMap[lastFrameVar]) {
                                    case 1:
                                        {
                                            // The end frame tracks timePerMove directly, so a step
                                            // lasts 300 ms normally and 600 ms while frightened.
                                            lastFrame.loc$time().bind(false, loc$pacman$Ghost$timePerMove());
                                            break;
                                        }
                                    case 2:
                                        {
                                            lastFrame.set$action(new Function0<Void>() {
                                                @com.sun.javafx.runtime.annotation.Package
                                                public void lambda() {
                                                    // The collision check runs once the ghost has
                                                    // reached its target cell, not during the slide.
                                                    if (Ghost.this.get$maze() != null) {
                                                        Ghost.this.get$maze().checkCollisionGhost(Ghost.this);
                                                    }
                                                }

                                                public Void invoke_3() {
                                                    lambda();
                                                    return null;
                                                }

                                                public Object invoke() {
                                                    return invoke_3();
                                                }
                                            });
                                            break;
                                        }
                                    case 3:
                                        {
                                            SequenceVariable valuesVar = lastFrame.loc$values();
                                            ObjectArraySequence<KeyValue> values = new ObjectArraySequence(2,
                                                    TypeInfo.getTypeInfo());
                                            KeyValue rowValue = new KeyValue(true);
                                            rowValue.addTriggers$();
                                            int rowValueCount = rowValue.count$();
                                            short[] rowValueMap = GETMAP$javafx$animation$KeyValue();
                                            for (int rowValueVar = 0; rowValueVar < rowValueCount; rowValueVar++) {
                                                switch (rowValueMap[rowValueVar]) {
                                                    case 1:
                                                        {
                                                            rowValue.set$value(new Function0<Double>() {
                                                                @com.sun.javafx.runtime.annotation.Package
                                                                public double lambda() {
                                                                    return Ghost.this.get$newRow();
                                                                }

                                                                public Double invoke_2() {
                                                                    return lambda();
                                                                }

                                                                public Object invoke() {
                                                                    return invoke_2();
                                                                }
                                                            });
                                                            break;
                                                        }
                                                    case 2:
                                                        {
                                                            // Row and column both end on the target at the last
                                                            // frame's time.
                                                            rowValue.set$target(Pointer.make(loc$row()));
                                                            break;
                                                        }
                                                    default:
                                                        rowValue.applyDefaults$(rowValueVar);
                                                        break;
                                                }
                                            }
                                            rowValue.complete$();
                                            values.add(rowValue);
                                            KeyValue columnValue = new KeyValue(true);
                                            columnValue.addTriggers$();
                                            int columnValueCount = columnValue.count$();
                                            short[] columnValueMap = GETMAP$javafx$animation$KeyValue();
                                            for (int columnValueVar = 0; columnValueVar < columnValueCount; columnValueVar++) {
                                                switch (columnValueMap[columnValueVar]) {
                                                    case 1:
                                                        {
                                                            columnValue.set$value(new Function0<Double>() {
                                                                @com.sun.javafx.runtime.annotation.Package
                                                                public double lambda() {
                                                                    return Ghost.this.get$newColumn();
                                                                }

                                                                public Double invoke_2() {
                                                                    return lambda();
                                                                }

                                                                public Object invoke() {
                                                                    return invoke_2();
                                                                }
                                                            });
                                                            break;
                                                        }
                                                    case 2:
                                                        {
                                                            columnValue.set$target(Pointer.make(loc$column()));
                                                            break;
                                                        }
                                                    default:
                                                        columnValue.applyDefaults$(columnValueVar);
                                                        break;
                                                }
                                            }
                                            columnValue.complete$();
                                            values.add(columnValue);
                                            valuesVar.setAsSequence(values);
                                            break;
                                        }
                                    default:
                                        lastFrame.applyDefaults$(lastFrameVar);
                                        break;
                                }
                            }
                            lastFrame.complete$();
                            keyFrames.add(lastFrame);
                            keyFramesVar.setAsSequence(keyFrames);
                            break;
                        }
                    default:
                        step.applyDefaults$(stepVar);
                        break;
                }
            }
            step.complete$();
            // Kept so pause(), resume(), init() and setDead() can reach this step.
            set$pacman$Ghost$tMove(step);
            if (get$pacman$Ghost$tMove() != null) {
                get$pacman$Ghost$tMove().playFromStart();
            }
        }
    }

    // algorithm to find the shortest distance between ghost and pacman
    @ScriptPrivate
    public Direction evaluateDirection() {
        // Target coordinates; they stay zero when the maze or its Pacman object is absent.
        double pRow = 0.0;
        double pColumn = 0.0;
        // if ghost frightened, he moves to a random possible direction
        if (get$frightened()) {
            // Collects every open direction, in the order up, down, right, left, as candidates for
            // a random choice.
            SequenceVariable<Direction> possibleDirs = SequenceVariable.make(TypeInfo.getTypeInfo());
            possibleDirs.setAsSequence((Sequence) TypeInfo.getTypeInfo().emptySequence);
            MazeData upData = get$maze() != null ? get$maze().get$data() : null;
            if (upData != null ? upData.movePossible((int) get$row(), (int) get$column(), Direction.UP)
                    : false) {
                possibleDirs.insert(Direction.UP);
            }
            MazeData downData = get$maze() != null ? get$maze().get$data() : null;
            if (downData != null ? downData.movePossible((int) get$row(), (int) get$column(), Direction.DOWN)
                    : false) {
                possibleDirs.insert(Direction.DOWN);
            }
            MazeData rightData = get$maze() != null ? get$maze().get$data() : null;
            if (rightData != null ? rightData.movePossible((int) get$row(), (int) get$column(), Direction.RIGHT)
                    : false) {
                possibleDirs.insert(Direction.RIGHT);
            }
            MazeData leftData = get$maze() != null ? get$maze().get$data() : null;
            if (leftData != null ? leftData.movePossible((int) get$row(), (int) get$column(), Direction.LEFT)
                    : false) {
                possibleDirs.insert(Direction.LEFT);
            }
            // Random.nextInt needs a positive bound, so a frightened ghost relies on at least one
            // direction being open where this runs. Each open direction is equally likely; with up
            // and left open, each has probability 1/2.
            return possibleDirs.getAsSequence()
                    .get(new Random().nextInt(Sequences.size(possibleDirs.getAsSequence())));
        }
        // Outside fright the ghost targets the current row and column of the maze's Pacman object.
        Pacman pacmanForColumn = get$maze() != null ? get$maze().get$pacman() : null;
        pColumn = pacmanForColumn != null ? pacmanForColumn.get$column() : 0.0;
        Pacman pacmanForRow = get$maze() != null ? get$maze().get$pacman() : null;
        pRow = pacmanForRow != null ? pacmanForRow.get$row() : 0.0;
        // The coordinates are narrowed to float on the way in and widened back to double in
        // computeDistance.
        return getDirectionTo((float) pRow, (float) pColumn);
    }

    // Follow pacman
    @ScriptPrivate
    public Direction getDirectionTo(float row, float column) {
        // Returns the direction whose next cell is closest to the target. Ties are broken in the
        // order up, down, left, right because each test uses <= and returns at once; if all four
        // are blocked, all distances equal Integer.MAX_VALUE and UP is returned.
        int distDown = 0;
        int distUp = 0;
        int distRight = 0;
        int distLeft = 0;
        distLeft = computeDistance(Direction.LEFT, row, column);
        distRight = computeDistance(Direction.RIGHT, row, column);
        distUp = computeDistance(Direction.UP, row, column);
        distDown = computeDistance(Direction.DOWN, row, column);
        // Example: distances up 25, down 9, left 9, right 41 fail this test, and DOWN then wins
        // its tie with LEFT because it is tested first.
        if (distUp <= distDown && distUp <= distLeft && distUp <= distRight) {
            return Direction.UP;
        }
        if (distDown <= distUp && distDown <= distLeft && distDown <= distRight) {
            return Direction.DOWN;
        }
        if (distLeft <= distUp && distLeft <= distDown && distLeft <= distRight) {
            return Direction.LEFT;
        }
        // Reached only when right is strictly smaller than each of the other three.
        return Direction.RIGHT;
    }

    // squared distance to the target after one step in direction d, or Integer.MAX_VALUE if blocked
    @ScriptPrivate
    public int computeDistance(Direction d, double pRow, double pColumn) {
        // Squared straight-line distance from the cell one step away in direction d to the target,
        // truncated to int; a blocked step, or no maze, yields Integer.MAX_VALUE so blocked
        // directions rank last.
        MazeData data = get$maze() != null ? get$maze().get$data() : null;
        if (data != null ? data.movePossible((int) get$row(), (int) get$column(), d) : false) {
            // Uses the exact, possibly fractional, position although movePossible got truncated
            // cells. Example: ghost at row 5, column 5, target at row 5, column 9, and d's column
            // delta 1: (5 − 5)² + (9 − 6)² = 9; with delta −1 the result is (9 − 4)² = 25.
            return (int) (javafx.util.Math.pow(pRow - (get$row() + (d != null ? d.row : 0.0)), 2.0)
                    + javafx.util.Math.pow(pColumn - (get$column() + (d != null ? d.column : 0.0)), 2.0));
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Resets the ghost to its start cell facing right in normal mode with a full cage wait. It
     * leaves moveable false and both timelines stopped, so start() must follow before the ghost
     * moves again.
     */
    @Protected
    public void init() {
        // Stop all existing Timelines, otherwise a Timeline
        // still running with old row and column values mixes them up
        if (get$pacman$Ghost$moveable() != null) {
            get$pacman$Ghost$moveable().set(false);
        }
        if (get$pacman$Ghost$tMove() != null) {
            get$pacman$Ghost$tMove().stop();
        }
        if (get$pacman$Ghost$timeline() != null) {
            get$pacman$Ghost$timeline().stop();
        }
        // Position is written directly rather than animated, so the view jumps to the start cell.
        set$row(get$START_ROW());
        set$column(get$START_COLUMN());
        set$direction(Direction.RIGHT);
        set$pacman$Ghost$dead(false);
        // setNormal() runs before curView is assigned because it is what puts normalGhost into
        // startFrame.
        setNormal();
        set$pacman$Ghost$curView(get$pacman$Ghost$startFrame());
        // The ticker will now spend TRAPPED_TICKS ticks in its cage branch before move() runs.
        set$pacman$Ghost$trappedCounter(get$TRAPPED_TICKS());
    }

    /**
     * Counterpart of init(): sets moveable before playing the ticker so the first tick's move or
     * cage exit can animate.
     */
    @Protected
    public void start() {
        if (get$pacman$Ghost$moveable() != null) {
            get$pacman$Ghost$moveable().set(true);
        }
        if (get$pacman$Ghost$timeline() != null) {
            get$pacman$Ghost$timeline().play();
        }
    }

    /**
     * Freezes the ticker and the current movement mid-animation; clearing moveable also keeps any
     * tick that still fires from starting a new step.
     */
    @Protected
    public void pause() {
        if (get$pacman$Ghost$moveable() != null) {
            get$pacman$Ghost$moveable().set(false);
        }
        if (get$pacman$Ghost$timeline() != null) {
            get$pacman$Ghost$timeline().pause();
        }
        if (get$pacman$Ghost$tMove() != null) {
            get$pacman$Ghost$tMove().pause();
        }
    }

    /**
     * Both the ticker and the last step animation continue from where pause left them. A step that
     * had already ended is not played again.
     */
    @Protected
    public void resume() {
        // Restores moveable before playing, so the next tick's move() builds a step again.
        if (get$pacman$Ghost$moveable() != null) {
            get$pacman$Ghost$moveable().set(true);
        }
        if (get$pacman$Ghost$timeline() != null) {
            get$pacman$Ghost$timeline().play();
        }
        if (get$pacman$Ghost$tMove() != null && get$pacman$Ghost$tMove().get$paused()) {
            get$pacman$Ghost$tMove().play();
        }
    }

    /**
     * Builds the node shown for the ghost: an ImageView whose x and y are bound through
     * Maze.computeX and Maze.computeY to column and row, and whose image is bound to curView, so
     * the view follows every animated change without being touched again.
     */
    @Protected
    public Node create() {
        ImageView view = new ImageView(true);
        view.addTriggers$();
        int viewCount = view.count$();
        short[] viewMap = GETMAP$javafx$scene$image$ImageView();
        for (int viewVar = 0; viewVar < viewCount; viewVar++) {
            switch (viewMap[viewVar]) {
                case 1:
                    {
                        // The float location made here recomputes through _SBECL id 3 whenever
                        // column changes.
                        view.loc$x()
                                .bind(false,
                                FloatVariable.make(false, new _SBECL(3, loc$column(), null, null, 1),
                                new DependencySource[0]));
                        break;
                    }
                case 2:
                    {
                        view.loc$y()
                                .bind(false,
                                FloatVariable.make(false, new _SBECL(4, loc$row(), null, null, 1),
                                new DependencySource[0]));
                        break;
                    }
                case 3:
                    {
                        // Calling loc$pacman$Ghost$curView() here promotes curView to a location,
                        // so later set$pacman$Ghost$curView calls reach the view.
                        view.loc$image().bind(false, loc$pacman$Ghost$curView());
                        break;
                    }
                default:
                    view.applyDefaults$(viewVar);
                    break;
            }
        }
        view.complete$();
        return view;
    }

    /**
     * Computes the total attribute count once and fixes the absolute offsets. Example: if
     * CustomNode.VCNT$() returned 100, VCNT$ becomes 123, maze sits at 100 and tMove at 122, in
     * the same order as the VFLGS$0 bits.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = CustomNode.VCNT$() + 23;
            VOFF$maze = VCNT$ - 23;
            VOFF$TRAPPED_TICKS = VCNT$ - 22;
            VOFF$START_ROW = VCNT$ - 21;
            VOFF$START_COLUMN = VCNT$ - 20;
            VOFF$frightened = VCNT$ - 19;
            VOFF$pacman$Ghost$frightenedCounter = VCNT$ - 18;
            VOFF$pacman$Ghost$trappedCounter = VCNT$ - 17;
            VOFF$row = VCNT$ - 16;
            VOFF$column = VCNT$ - 15;
            VOFF$direction = VCNT$ - 14;
            VOFF$newRow = VCNT$ - 13;
            VOFF$newColumn = VCNT$ - 12;
            VOFF$pacman$Ghost$moveable = VCNT$ - 11;
            VOFF$pacman$Ghost$dead = VCNT$ - 10;
            VOFF$pacman$Ghost$timePerMove = VCNT$ - 9;
            VOFF$normalGhost = VCNT$ - 8;
            VOFF$pacman$Ghost$frightenedGhost = VCNT$ - 7;
            VOFF$pacman$Ghost$whiteGhost = VCNT$ - 6;
            VOFF$pacman$Ghost$curView = VCNT$ - 5;
            VOFF$pacman$Ghost$startFrame = VCNT$ - 4;
            VOFF$pacman$Ghost$middleFrame = VCNT$ - 3;
            VOFF$pacman$Ghost$timeline = VCNT$ - 2;
            VOFF$pacman$Ghost$tMove = VCNT$ - 1;
        }
        return VCNT$;
    }

    /**
     * Gives the count for this object's class; calling it also ensures the offsets have been
     * computed.
     */
    public int count$() {
        return VCNT$();
    }

    /**
     * Reads through the location once loc$maze() has created it, since the plain field is nulled
     * then.
     */
    @PublicInitable
    @ScriptPrivate
    public Maze get$maze() {
        if (loc$maze != null) {
            return loc$maze.get();
        }
        return $maze;
    }

    /**
     * Setting marks the 1 bit of VFLGS$0 in both paths, so applyDefaults$ will not overwrite the
     * value. With a location, the returned value is whatever the location reports after the set.
     */
    @PublicInitable
    @ScriptPrivate
    public Maze set$maze(Maze varNewValue$) {
        if (loc$maze != null) {
            varNewValue$ = loc$maze.set(varNewValue$);
            VFLGS$0 |= 1;
            return varNewValue$;
        }
        $maze = varNewValue$;
        VFLGS$0 |= 1;
        return $maze;
    }

    @PublicInitable
    @ScriptPrivate
    public ObjectVariable<Maze> loc$maze() {
        if (loc$maze != null) {
            return loc$maze;
        }
        // An assigned value is carried into the new location; an unassigned maze gets an empty
        // location, which applyDefaults$ later fills through setDefault().
        loc$maze = (VFLGS$0 & 1) != 0 ? ObjectVariable.make($maze) : ObjectVariable.make();
        // The field is cleared so no second copy of the value remains beside the location.
        $maze = null;
        return loc$maze;
    }

    @PublicInitable
    @ScriptPrivate
    public int get$TRAPPED_TICKS() {
        return $TRAPPED_TICKS;
    }

    @PublicInitable
    @ScriptPrivate
    public int set$TRAPPED_TICKS(int varNewValue$) {
        $TRAPPED_TICKS = varNewValue$;
        VFLGS$0 |= 2;
        return $TRAPPED_TICKS;
    }

    /**
     * Returns a new IntVariable holding the current value; writes to it do not reach
     * $TRAPPED_TICKS, and later sets of TRAPPED_TICKS do not reach it. The same holds for the
     * other loc$ accessors below that only wrap a primitive field with make.
     */
    @PublicInitable
    @ScriptPrivate
    public IntVariable loc$TRAPPED_TICKS() {
        return IntVariable.make($TRAPPED_TICKS);
    }

    @PublicInitable
    @ScriptPrivate
    public double get$START_ROW() {
        return $START_ROW;
    }

    @PublicInitable
    @ScriptPrivate
    public double set$START_ROW(double varNewValue$) {
        $START_ROW = varNewValue$;
        VFLGS$0 |= 4;
        return $START_ROW;
    }

    @PublicInitable
    @ScriptPrivate
    public DoubleVariable loc$START_ROW() {
        return DoubleVariable.make($START_ROW);
    }

    @PublicInitable
    @ScriptPrivate
    public double get$START_COLUMN() {
        return $START_COLUMN;
    }

    @PublicInitable
    @ScriptPrivate
    public double set$START_COLUMN(double varNewValue$) {
        $START_COLUMN = varNewValue$;
        VFLGS$0 |= 8;
        return $START_COLUMN;
    }

    @PublicInitable
    @ScriptPrivate
    public DoubleVariable loc$START_COLUMN() {
        return DoubleVariable.make($START_COLUMN);
    }

    @PublicReadable
    @ScriptPrivate
    public boolean get$frightened() {
        if (loc$frightened != null) {
            return loc$frightened.getAsBoolean();
        }
        return $frightened;
    }

    /**
     * The frightened bit is 0x10, matching local offset 4.
     */
    @PublicReadable
    @ScriptPrivate
    public boolean set$frightened(boolean varNewValue$) {
        if (loc$frightened != null) {
            varNewValue$ = loc$frightened.setAsBoolean(varNewValue$);
            VFLGS$0 |= 0x10;
            return varNewValue$;
        }
        $frightened = varNewValue$;
        VFLGS$0 |= 0x10;
        return $frightened;
    }

    @PublicReadable
    @ScriptPrivate
    public BooleanVariable loc$frightened() {
        if (loc$frightened != null) {
            return loc$frightened;
        }
        // Unlike the object-valued loc$ methods, this one leaves $frightened in place; it is
        // ignored once the location exists because get$frightened checks the location first.
        loc$frightened = (VFLGS$0 & 0x10) != 0 ? BooleanVariable.make($frightened) : BooleanVariable.make();
        return loc$frightened;
    }

    @ScriptPrivate
    public int get$pacman$Ghost$frightenedCounter() {
        return $pacman$Ghost$frightenedCounter;
    }

    @ScriptPrivate
    public int set$pacman$Ghost$frightenedCounter(int varNewValue$) {
        $pacman$Ghost$frightenedCounter = varNewValue$;
        VFLGS$0 |= 0x20;
        return $pacman$Ghost$frightenedCounter;
    }

    @ScriptPrivate
    public IntVariable loc$pacman$Ghost$frightenedCounter() {
        return IntVariable.make($pacman$Ghost$frightenedCounter);
    }

    @ScriptPrivate
    public int get$pacman$Ghost$trappedCounter() {
        return $pacman$Ghost$trappedCounter;
    }

    @ScriptPrivate
    public int set$pacman$Ghost$trappedCounter(int varNewValue$) {
        $pacman$Ghost$trappedCounter = varNewValue$;
        VFLGS$0 |= 0x40;
        return $pacman$Ghost$trappedCounter;
    }

    @ScriptPrivate
    public IntVariable loc$pacman$Ghost$trappedCounter() {
        return IntVariable.make($pacman$Ghost$trappedCounter);
    }

    /**
     * Row is read through the location once create() or any movement timeline has promoted it,
     * which is what makes animated changes visible to move() and computeDistance().
     */
    @PublicReadable
    @ScriptPrivate
    public double get$row() {
        if (loc$row != null) {
            return loc$row.getAsDouble();
        }
        return $row;
    }

    @PublicReadable
    @ScriptPrivate
    public double set$row(double varNewValue$) {
        // When a location exists the value returned is what the location reports after the set,
        // and the 0x80 bit is marked either way.
        if (loc$row != null) {
            varNewValue$ = loc$row.setAsDouble(varNewValue$);
            VFLGS$0 |= 0x80;
            return varNewValue$;
        }
        $row = varNewValue$;
        VFLGS$0 |= 0x80;
        return $row;
    }

    @PublicReadable
    @ScriptPrivate
    public DoubleVariable loc$row() {
        if (loc$row != null) {
            return loc$row;
        }
        loc$row = (VFLGS$0 & 0x80) != 0 ? DoubleVariable.make($row) : DoubleVariable.make();
        return loc$row;
    }

    @PublicReadable
    @ScriptPrivate
    public double get$column() {
        if (loc$column != null) {
            return loc$column.getAsDouble();
        }
        return $column;
    }

    @PublicReadable
    @ScriptPrivate
    public double set$column(double varNewValue$) {
        if (loc$column != null) {
            varNewValue$ = loc$column.setAsDouble(varNewValue$);
            VFLGS$0 |= 0x100;
            return varNewValue$;
        }
        $column = varNewValue$;
        VFLGS$0 |= 0x100;
        return $column;
    }

    @PublicReadable
    @ScriptPrivate
    public DoubleVariable loc$column() {
        if (loc$column != null) {
            return loc$column;
        }
        loc$column = (VFLGS$0 & 0x100) != 0 ? DoubleVariable.make($column) : DoubleVariable.make();
        return loc$column;
    }

    @PublicReadable
    @ScriptPrivate
    public Direction get$direction() {
        if (loc$direction != null) {
            return loc$direction.get();
        }
        return $direction;
    }

    @PublicReadable
    @ScriptPrivate
    public Direction set$direction(Direction varNewValue$) {
        if (loc$direction != null) {
            varNewValue$ = loc$direction.set(varNewValue$);
            VFLGS$0 |= 0x200;
            return varNewValue$;
        }
        $direction = varNewValue$;
        VFLGS$0 |= 0x200;
        return $direction;
    }

    @PublicReadable
    @ScriptPrivate
    public ObjectVariable<Direction> loc$direction() {
        if (loc$direction != null) {
            return loc$direction;
        }
        // Same promotion rule as loc$maze(): the assigned value moves into the location and the
        // field is nulled.
        loc$direction = (VFLGS$0 & 0x200) != 0 ? ObjectVariable.make($direction) : ObjectVariable.make();
        $direction = null;
        return loc$direction;
    }

    @PublicReadable
    @ScriptPrivate
    public double get$newRow() {
        if (loc$newRow != null) {
            return loc$newRow.getAsDouble();
        }
        return $newRow;
    }

    @PublicReadable
    @ScriptPrivate
    public double set$newRow(double varNewValue$) {
        if (loc$newRow != null) {
            varNewValue$ = loc$newRow.setAsDouble(varNewValue$);
            VFLGS$0 |= 0x400;
            return varNewValue$;
        }
        $newRow = varNewValue$;
        VFLGS$0 |= 0x400;
        return $newRow;
    }

    @PublicReadable
    @ScriptPrivate
    public DoubleVariable loc$newRow() {
        if (loc$newRow != null) {
            return loc$newRow;
        }
        loc$newRow = (VFLGS$0 & 0x400) != 0 ? DoubleVariable.make($newRow) : DoubleVariable.make();
        return loc$newRow;
    }

    @PublicReadable
    @ScriptPrivate
    public double get$newColumn() {
        if (loc$newColumn != null) {
            return loc$newColumn.getAsDouble();
        }
        return $newColumn;
    }

    @PublicReadable
    @ScriptPrivate
    public double set$newColumn(double varNewValue$) {
        if (loc$newColumn != null) {
            varNewValue$ = loc$newColumn.setAsDouble(varNewValue$);
            VFLGS$0 |= 0x800;
            return varNewValue$;
        }
        $newColumn = varNewValue$;
        VFLGS$0 |= 0x800;
        return $newColumn;
    }

    @PublicReadable
    @ScriptPrivate
    public DoubleVariable loc$newColumn() {
        if (loc$newColumn != null) {
            return loc$newColumn;
        }
        loc$newColumn = (VFLGS$0 & 0x800) != 0 ? DoubleVariable.make($newColumn) : DoubleVariable.make();
        return loc$newColumn;
    }

    @ScriptPrivate
    public AtomicBoolean get$pacman$Ghost$moveable() {
        return $pacman$Ghost$moveable;
    }

    @ScriptPrivate
    public AtomicBoolean set$pacman$Ghost$moveable(AtomicBoolean varNewValue$) {
        $pacman$Ghost$moveable = varNewValue$;
        VFLGS$0 |= 0x1000;
        return $pacman$Ghost$moveable;
    }

    @ScriptPrivate
    public ObjectVariable<AtomicBoolean> loc$pacman$Ghost$moveable() {
        return ObjectVariable.make($pacman$Ghost$moveable);
    }

    @ScriptPrivate
    public boolean get$pacman$Ghost$dead() {
        return $pacman$Ghost$dead;
    }

    @ScriptPrivate
    public boolean set$pacman$Ghost$dead(boolean varNewValue$) {
        $pacman$Ghost$dead = varNewValue$;
        VFLGS$0 |= 0x2000;
        return $pacman$Ghost$dead;
    }

    @ScriptPrivate
    public BooleanVariable loc$pacman$Ghost$dead() {
        return BooleanVariable.make($pacman$Ghost$dead);
    }

    @ScriptPrivate
    public Duration get$pacman$Ghost$timePerMove() {
        if (loc$pacman$Ghost$timePerMove != null) {
            return loc$pacman$Ghost$timePerMove.get();
        }
        return $pacman$Ghost$timePerMove;
    }

    @ScriptPrivate
    public Duration set$pacman$Ghost$timePerMove(Duration varNewValue$) {
        if (loc$pacman$Ghost$timePerMove != null) {
            varNewValue$ = loc$pacman$Ghost$timePerMove.set(varNewValue$);
            VFLGS$0 |= 0x4000;
            return varNewValue$;
        }
        $pacman$Ghost$timePerMove = varNewValue$;
        VFLGS$0 |= 0x4000;
        return $pacman$Ghost$timePerMove;
    }

    /**
     * Creates the location that the ticker and step bindings depend on, with a zero Duration as
     * its default.
     */
    @ScriptPrivate
    public ObjectVariable<Duration> loc$pacman$Ghost$timePerMove() {
        if (loc$pacman$Ghost$timePerMove != null) {
            return loc$pacman$Ghost$timePerMove;
        }
        // An assigned timePerMove is carried over as the initial value; otherwise the location
        // starts at the zero default until applyDefaults$ sets it.
        loc$pacman$Ghost$timePerMove = (VFLGS$0 & 0x4000) != 0
                ? ObjectVariable.makeWithDefault(Duration.valueOf(0.0), $pacman$Ghost$timePerMove)
                : ObjectVariable.makeWithDefault(Duration.valueOf(0.0));
        $pacman$Ghost$timePerMove = null;
        return loc$pacman$Ghost$timePerMove;
    }

    @PublicInitable
    @ScriptPrivate
    public Image get$normalGhost() {
        return $normalGhost;
    }

    @PublicInitable
    @ScriptPrivate
    public Image set$normalGhost(Image varNewValue$) {
        $normalGhost = varNewValue$;
        VFLGS$0 |= 0x8000;
        return $normalGhost;
    }

    @PublicInitable
    @ScriptPrivate
    public ObjectVariable<Image> loc$normalGhost() {
        return ObjectVariable.make($normalGhost);
    }

    @ScriptPrivate
    public Image get$pacman$Ghost$frightenedGhost() {
        return $pacman$Ghost$frightenedGhost;
    }

    @ScriptPrivate
    public Image set$pacman$Ghost$frightenedGhost(Image varNewValue$) {
        $pacman$Ghost$frightenedGhost = varNewValue$;
        VFLGS$0 |= 0x10000;
        return $pacman$Ghost$frightenedGhost;
    }

    @ScriptPrivate
    public ObjectVariable<Image> loc$pacman$Ghost$frightenedGhost() {
        return ObjectVariable.make($pacman$Ghost$frightenedGhost);
    }

    @ScriptPrivate
    public Image get$pacman$Ghost$whiteGhost() {
        return $pacman$Ghost$whiteGhost;
    }

    @ScriptPrivate
    public Image set$pacman$Ghost$whiteGhost(Image varNewValue$) {
        $pacman$Ghost$whiteGhost = varNewValue$;
        VFLGS$0 |= 0x20000;
        return $pacman$Ghost$whiteGhost;
    }

    @ScriptPrivate
    public ObjectVariable<Image> loc$pacman$Ghost$whiteGhost() {
        return ObjectVariable.make($pacman$Ghost$whiteGhost);
    }

    @ScriptPrivate
    public Image get$pacman$Ghost$curView() {
        if (loc$pacman$Ghost$curView != null) {
            return loc$pacman$Ghost$curView.get();
        }
        return $pacman$Ghost$curView;
    }

    @ScriptPrivate
    public Image set$pacman$Ghost$curView(Image varNewValue$) {
        if (loc$pacman$Ghost$curView != null) {
            varNewValue$ = loc$pacman$Ghost$curView.set(varNewValue$);
            VFLGS$0 |= 0x40000;
            return varNewValue$;
        }
        $pacman$Ghost$curView = varNewValue$;
        VFLGS$0 |= 0x40000;
        return $pacman$Ghost$curView;
    }

    @ScriptPrivate
    public ObjectVariable<Image> loc$pacman$Ghost$curView() {
        if (loc$pacman$Ghost$curView != null) {
            return loc$pacman$Ghost$curView;
        }
        // Same promotion pattern; the bound ImageView image follows this location from here on.
        loc$pacman$Ghost$curView = (VFLGS$0 & 0x40000) != 0 ? ObjectVariable.make($pacman$Ghost$curView)
                : ObjectVariable.make();
        $pacman$Ghost$curView = null;
        return loc$pacman$Ghost$curView;
    }

    @ScriptPrivate
    public Image get$pacman$Ghost$startFrame() {
        return $pacman$Ghost$startFrame;
    }

    @ScriptPrivate
    public Image set$pacman$Ghost$startFrame(Image varNewValue$) {
        $pacman$Ghost$startFrame = varNewValue$;
        VFLGS$0 |= 0x80000;
        return $pacman$Ghost$startFrame;
    }

    @ScriptPrivate
    public ObjectVariable<Image> loc$pacman$Ghost$startFrame() {
        return ObjectVariable.make($pacman$Ghost$startFrame);
    }

    @ScriptPrivate
    public Image get$pacman$Ghost$middleFrame() {
        return $pacman$Ghost$middleFrame;
    }

    @ScriptPrivate
    public Image set$pacman$Ghost$middleFrame(Image varNewValue$) {
        $pacman$Ghost$middleFrame = varNewValue$;
        VFLGS$0 |= 0x100000;
        return $pacman$Ghost$middleFrame;
    }

    @ScriptPrivate
    public ObjectVariable<Image> loc$pacman$Ghost$middleFrame() {
        return ObjectVariable.make($pacman$Ghost$middleFrame);
    }

    @ScriptPrivate
    public Timeline get$pacman$Ghost$timeline() {
        return $pacman$Ghost$timeline;
    }

    @ScriptPrivate
    public Timeline set$pacman$Ghost$timeline(Timeline varNewValue$) {
        $pacman$Ghost$timeline = varNewValue$;
        VFLGS$0 |= 0x200000;
        return $pacman$Ghost$timeline;
    }

    @ScriptPrivate
    public ObjectVariable<Timeline> loc$pacman$Ghost$timeline() {
        return ObjectVariable.make($pacman$Ghost$timeline);
    }

    @ScriptPrivate
    public Timeline get$pacman$Ghost$tMove() {
        return $pacman$Ghost$tMove;
    }

    @ScriptPrivate
    public Timeline set$pacman$Ghost$tMove(Timeline varNewValue$) {
        $pacman$Ghost$tMove = varNewValue$;
        VFLGS$0 |= 0x400000;
        return $pacman$Ghost$tMove;
    }

    @ScriptPrivate
    public ObjectVariable<Timeline> loc$pacman$Ghost$tMove() {
        return ObjectVariable.make($pacman$Ghost$tMove);
    }

    @Static
    @Def
    @ScriptPrivate
    public static String get$__FILE__() {
        return $__FILE__;
    }

    /**
     * These static setters mark no flag bit; they return the argument just stored.
     */
    @Static
    @Def
    @ScriptPrivate
    public static String set$__FILE__(String varNewValue$) {
        $__FILE__ = varNewValue$;
        return varNewValue$;
    }

    @Static
    @Def
    @ScriptPrivate
    public static ObjectVariable<String> loc$__FILE__() {
        return ObjectVariable.make($__FILE__);
    }

    @Static
    @Def
    @ScriptPrivate
    public static String get$__DIR__() {
        return $__DIR__;
    }

    @Static
    @Def
    @ScriptPrivate
    public static String set$__DIR__(String varNewValue$) {
        $__DIR__ = varNewValue$;
        return varNewValue$;
    }

    @Static
    @Def
    @ScriptPrivate
    public static ObjectVariable<String> loc$__DIR__() {
        return ObjectVariable.make($__DIR__);
    }

    @Static
    @Def
    @ScriptPrivate
    public static int get$FRIGHTENED_COUNTER() {
        return $FRIGHTENED_COUNTER;
    }

    @Static
    @Def
    @ScriptPrivate
    public static int set$FRIGHTENED_COUNTER(int varNewValue$) {
        $FRIGHTENED_COUNTER = varNewValue$;
        return varNewValue$;
    }

    @Static
    @Def
    @ScriptPrivate
    public static IntVariable loc$FRIGHTENED_COUNTER() {
        return IntVariable.make($FRIGHTENED_COUNTER);
    }

    @Static
    @Def
    @ScriptPrivate
    public static int get$BLINKING_COUNTER() {
        return $BLINKING_COUNTER;
    }

    @Static
    @Def
    @ScriptPrivate
    public static int set$BLINKING_COUNTER(int varNewValue$) {
        $BLINKING_COUNTER = varNewValue$;
        return varNewValue$;
    }

    @Static
    @Def
    @ScriptPrivate
    public static IntVariable loc$BLINKING_COUNTER() {
        return IntVariable.make($BLINKING_COUNTER);
    }

    @Static
    @Def
    @ScriptPrivate
    public static Duration get$TIME_PER_MOVE() {
        return $TIME_PER_MOVE;
    }

    @Static
    @Def
    @ScriptPrivate
    public static Duration set$TIME_PER_MOVE(Duration varNewValue$) {
        $TIME_PER_MOVE = varNewValue$;
        return varNewValue$;
    }

    @Static
    @Def
    @ScriptPrivate
    public static ObjectVariable<Duration> loc$TIME_PER_MOVE() {
        return ObjectVariable.make($TIME_PER_MOVE);
    }

    /**
     * Answers whether an attribute has been assigned. Numbers below this class's first offset go
     * to CustomNode; the rest map to one bit of VFLGS$0, e.g. row at local offset 7 checks 0x80.
     * Reading VCNT$ directly assumes VCNT$() has already run.
     */
    @Override
    public boolean isInitialized$(int varNum$) {
        int varLocalNum$ = varNum$ - (VCNT$ - 23);
        if (varLocalNum$ < 0) {
            return super.isInitialized$(varNum$);
        }
        // Masking with 0x1f keeps the shift within one 32-bit word, which holds all 23 of this
        // class's attributes.
        int varBit$ = varLocalNum$ & 0x1f;
        int varWord$ = VFLGS$0;
        return (varWord$ & 1 << varBit$) != 0;
    }

    /**
     * Gives one unassigned attribute its default. Most defaults re-set the current field value so
     * the assigned bit gets marked; moveable gets a fresh AtomicBoolean, the fright and white
     * images are loaded from __DIR__, and the ticker timeline is built here. Any attribute set
     * before this call keeps its value.
     */
    @Override
    public void applyDefaults$(int varNum$) {
        // Cases count back from VCNT$: -23 is maze, the first Ghost attribute, and -1 is tMove,
        // the last.
        switch (varNum$ - VCNT$) {
            case -23:
                if ((VFLGS$0 & 1) == 0) {
                    if (loc$maze != null) {
                        loc$maze.setDefault();
                    } else {
                        set$maze($maze);
                    }
                }
                return;
            case -22:
                if ((VFLGS$0 & 2) == 0) {
                    set$TRAPPED_TICKS($TRAPPED_TICKS);
                }
                return;
            case -21:
                if ((VFLGS$0 & 4) == 0) {
                    set$START_ROW($START_ROW);
                }
                return;
            case -20:
                if ((VFLGS$0 & 8) == 0) {
                    set$START_COLUMN($START_COLUMN);
                }
                return;
            case -19:
                if ((VFLGS$0 & 0x10) == 0) {
                    if (loc$frightened != null) {
                        loc$frightened.setDefault();
                    } else {
                        set$frightened($frightened);
                    }
                }
                return;
            case -18:
                if ((VFLGS$0 & 0x20) == 0) {
                    set$pacman$Ghost$frightenedCounter($pacman$Ghost$frightenedCounter);
                }
                return;
            case -17:
                if ((VFLGS$0 & 0x40) == 0) {
                    set$pacman$Ghost$trappedCounter($pacman$Ghost$trappedCounter);
                }
                return;
            case -16:
                if ((VFLGS$0 & 0x80) == 0) {
                    if (loc$row != null) {
                        loc$row.setDefault();
                    } else {
                        set$row($row);
                    }
                }
                return;
            case -15:
                if ((VFLGS$0 & 0x100) == 0) {
                    if (loc$column != null) {
                        loc$column.setDefault();
                    } else {
                        set$column($column);
                    }
                }
                return;
            case -14:
                if ((VFLGS$0 & 0x200) == 0) {
                    if (loc$direction != null) {
                        loc$direction.setDefault();
                    } else {
                        set$direction($direction);
                    }
                }
                return;
            case -13:
                if ((VFLGS$0 & 0x400) == 0) {
                    if (loc$newRow != null) {
                        loc$newRow.setDefault();
                    } else {
                        set$newRow($newRow);
                    }
                }
                return;
            case -12:
                if ((VFLGS$0 & 0x800) == 0) {
                    if (loc$newColumn != null) {
                        loc$newColumn.setDefault();
                    } else {
                        set$newColumn($newColumn);
                    }
                }
                return;
            case -11:
                if ((VFLGS$0 & 0x1000) == 0) {
                    // A new flag starts false, so a fresh ghost stays still until start() or
                    // resume().
                    set$pacman$Ghost$moveable(new AtomicBoolean());
                }
                return;
            case -10:
                if ((VFLGS$0 & 0x2000) == 0) {
                    set$pacman$Ghost$dead($pacman$Ghost$dead);
                }
                return;
            case -9:
                if ((VFLGS$0 & 0x4000) == 0) {
                    if (loc$pacman$Ghost$timePerMove != null) {
                        loc$pacman$Ghost$timePerMove.setDefault();
                    } else {
                        set$pacman$Ghost$timePerMove($pacman$Ghost$timePerMove);
                    }
                }
                return;
            case -8:
                if ((VFLGS$0 & 0x8000) == 0) {
                    set$normalGhost($normalGhost);
                }
                return;
            case -7:
                if ((VFLGS$0 & 0x10000) == 0) {
                    // Loaded only when no fright image was assigned first; the url is the one
                    // attribute set explicitly, and every other Image attribute takes its default.
                    Image frightenedImage = new Image(true);
                    frightenedImage.addTriggers$();
                    int frightenedImageCount = frightenedImage.count$();
                    int frightenedUrlOffset = Image.VOFF$url;
                    for (int frightenedImageVar = 0; frightenedImageVar < frightenedImageCount; frightenedImageVar++) {
                        if (frightenedImageVar == frightenedUrlOffset) {
                            frightenedImage.set$url(String.format("%simages/frightened.png", get$__DIR__()));
                        } else {
                            frightenedImage.applyDefaults$(frightenedImageVar);
                        }
                    }
                    frightenedImage.complete$();
                    set$pacman$Ghost$frightenedGhost(frightenedImage);
                }
                return;
            case -6:
                if ((VFLGS$0 & 0x20000) == 0) {
                    Image whiteImage = new Image(true);
                    whiteImage.addTriggers$();
                    int whiteImageCount = whiteImage.count$();
                    int whiteUrlOffset = Image.VOFF$url;
                    for (int whiteImageVar = 0; whiteImageVar < whiteImageCount; whiteImageVar++) {
                        if (whiteImageVar == whiteUrlOffset) {
                            whiteImage.set$url(String.format("%simages/white.png", get$__DIR__()));
                        } else {
                            whiteImage.applyDefaults$(whiteImageVar);
                        }
                    }
                    whiteImage.complete$();
                    set$pacman$Ghost$whiteGhost(whiteImage);
                }
                return;
            case -5:
                if ((VFLGS$0 & 0x40000) == 0) {
                    if (loc$pacman$Ghost$curView != null) {
                        loc$pacman$Ghost$curView.setDefault();
                    } else {
                        set$pacman$Ghost$curView($pacman$Ghost$curView);
                    }
                }
                return;
            case -4:
                if ((VFLGS$0 & 0x80000) == 0) {
                    set$pacman$Ghost$startFrame($pacman$Ghost$startFrame);
                }
                return;
            case -3:
                if ((VFLGS$0 & 0x100000) == 0) {
                    set$pacman$Ghost$middleFrame($pacman$Ghost$middleFrame);
                }
                return;
            case -2:
                if ((VFLGS$0 & 0x200000) == 0) {
                    // endless tick driving the ghost's behaviour
                    Timeline ticker = new Timeline(true);
                    // Built only when no ticker was assigned first; it repeats forever and its
                    // single frame carries the behaviour tick.
                    ticker.addTriggers$();
                    int tickerCount = ticker.count$();
                    short[] tickerMap = GETMAP$javafx$animation$Timeline();
                    for (int tickerVar = 0; tickerVar < tickerCount; tickerVar++) {
                        switch (tickerMap[tickerVar]) {
                            case 1:
                                {
                                    ticker.set$repeatCount(Timeline.get$INDEFINITE());
                                    break;
                                }
                            case 2:
                                {
                                    SequenceVariable keyFramesVar = ticker.loc$keyFrames();
                                    ObjectArraySequence<KeyFrame> keyFrames = new ObjectArraySequence(1,
                                            TypeInfo.getTypeInfo());
                                    KeyFrame tickFrame = new KeyFrame(true);
                                    tickFrame.addTriggers$();
                                    int tickFrameCount = tickFrame.count$();
                                    short[] tickFrameMap = GETMAP$javafx$animation$KeyFrame();
                                    for (int tickFrameVar = 0; tickFrameVar < tickFrameCount; tickFrameVar++) {
                                        switch (tickFrameMap[tickFrameVar]) {
                                            // Period is timePerMove plus 50 ms: 350 ms normally,
                                            // 650 ms while frightened, so each step, lasting
                                            // timePerMove, has finished when the next tick reads
                                            // row and column.
                                            case 1:
                                                {
                                                    // time per move plus 50ms
                                                    tickFrame.loc$time()
                                                            .bind(false,
                                                            new _SBECL(0, loc$pacman$Ghost$timePerMove(),
                                                            ObjectVariable.make(Duration.valueOf(0.0), false,
                                                            new _SBECL(1, FloatConstant.make(50.0F), null, null, 1),
                                                            new DependencySource[0]), null, 3), new DependencySource[0]);
                                                    break;
                                                }
                                            case 2:
                                                {
                                                    // The behaviour tick, run once per period. Its
                                                    // checks run in a fixed order: a dead ghost does
                                                    // nothing, a caged ghost only counts down, and the
                                                    // fright countdown is applied before the ghost
                                                    // moves.
                                                    tickFrame.set$action(new Function0<Void>() {
                                                        @com.sun.javafx.runtime.annotation.Package
                                                        public void lambda() {
                                                            // do not move whilst ghost is dead
                                                            if (Ghost.this.get$pacman$Ghost$dead()) {
                                                                return;
                                                            }
                                                            // Example with TRAPPED_TICKS of 5: ticks with
                                                            // counters 5 and 4 just count down, ticks with 3, 2
                                                            // and 1 each make one exit move, and from the sixth
                                                            // tick the counter is 0 and the ghost moves
                                                            // normally.
                                                            if (Ghost.this.get$pacman$Ghost$trappedCounter() > 0) {
                                                                if (Ghost.this.get$pacman$Ghost$trappedCounter() <= 3) {
                                                                    Ghost.this.moveFromCage();
                                                                }
                                                                Ghost.this.set$pacman$Ghost$trappedCounter(Ghost.this.get$pacman$Ghost$trappedCounter()
                                                                        - 1);
                                                                return;
                                                            }
                                                            // Example after setFrightened(): the counter is 15,
                                                            // the first tick makes it 14, the eleventh makes it
                                                            // 4 and turns on blinking, and the fifteenth makes
                                                            // it 0 and restores normal mode before that tick's
                                                            // move.
                                                            if (Ghost.this.get$pacman$Ghost$frightenedCounter() > 0) {
                                                                Ghost.this.set$pacman$Ghost$frightenedCounter(Ghost.this.get$pacman$Ghost$frightenedCounter()
                                                                        - 1);
                                                            }
                                                            // Testing after the decrement means blinking begins
                                                            // on the exact tick that reaches BLINKING_COUNTER,
                                                            // once per fright period.
                                                            if (Ghost.this.get$frightened()
                                                                    && Ghost.this.get$pacman$Ghost$frightenedCounter()
                                                                    == Ghost.get$BLINKING_COUNTER()) {
                                                                Ghost.this.setBlinking();
                                                            }
                                                            // test if frightened has reached zero
                                                            if (Ghost.this.get$frightened()
                                                                    && Ghost.this.get$pacman$Ghost$frightenedCounter()
                                                                    == 0) {
                                                                Ghost.this.setNormal();
                                                            }
                                                            // move() runs on every tick that is neither dead nor
                                                            // caged, including the tick that ends fright, so
                                                            // that step already uses the normal time.
                                                            Ghost.this.move();
                                                        }

                                                        public Void invoke_3() {
                                                            lambda();
                                                            return null;
                                                        }

                                                        public Object invoke() {
                                                            return invoke_3();
                                                        }
                                                    });
                                                    break;
                                                }
                                            default:
                                                tickFrame.applyDefaults$(tickFrameVar);
                                                break;
                                        }
                                    }
                                    tickFrame.complete$();
                                    keyFrames.add(tickFrame);
                                    keyFramesVar.setAsSequence(keyFrames);
                                    break;
                                }
                            default:
                                ticker.applyDefaults$(tickerVar);
                                break;
                        }
                    }
                    ticker.complete$();
                    // Stored without playing; start() plays it, and setFrightened() restarts it.
                    set$pacman$Ghost$timeline(ticker);
                }
                return;
            case -1:
                if ((VFLGS$0 & 0x400000) == 0) {
                    // tMove defaults to null; it is set only when a movement timeline is built.
                    set$pacman$Ghost$tMove($pacman$Ghost$tMove);
                }
                return;
            default:
                super.applyDefaults$(varNum$);
                return;
        }
    }

    /**
     * Maps an attribute number to its location by the same offsets as applyDefaults$; numbers
     * before this class's attributes are passed to CustomNode.
     */
    @Override
    public Location loc$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -23:
                return loc$maze();
            case -22:
                return loc$TRAPPED_TICKS();
            case -21:
                return loc$START_ROW();
            case -20:
                return loc$START_COLUMN();
            case -19:
                return loc$frightened();
            case -18:
                return loc$pacman$Ghost$frightenedCounter();
            case -17:
                return loc$pacman$Ghost$trappedCounter();
            case -16:
                return loc$row();
            case -15:
                return loc$column();
            case -14:
                return loc$direction();
            case -13:
                return loc$newRow();
            case -12:
                return loc$newColumn();
            case -11:
                return loc$pacman$Ghost$moveable();
            case -10:
                return loc$pacman$Ghost$dead();
            case -9:
                return loc$pacman$Ghost$timePerMove();
            case -8:
                return loc$normalGhost();
            case -7:
                return loc$pacman$Ghost$frightenedGhost();
            case -6:
                return loc$pacman$Ghost$whiteGhost();
            case -5:
                return loc$pacman$Ghost$curView();
            case -4:
                return loc$pacman$Ghost$startFrame();
            case -3:
                return loc$pacman$Ghost$middleFrame();
            case -2:
                return loc$pacman$Ghost$timeline();
            case -1:
                return loc$pacman$Ghost$tMove();
            default:
                return super.loc$(varNum$);
        }
    }

    /**
     * Builds, on first use, the map for KeyFrame: time gives case 1, action case 2 and values case
     * 3, so the switches over KeyFrame attributes must use those numbers.
     */
    public static short[] GETMAP$javafx$animation$KeyFrame() {
        return MAP$javafx$animation$KeyFrame == null
                ? (MAP$javafx$animation$KeyFrame = FXBase.makeInitMap$(KeyFrame.VCNT$(),
                new int[]{KeyFrame.VOFF$time, KeyFrame.VOFF$action, KeyFrame.VOFF$values}))
                : MAP$javafx$animation$KeyFrame;
    }

    /**
     * Same for Timeline: repeatCount is case 1 and keyFrames case 2.
     */
    public static short[] GETMAP$javafx$animation$Timeline() {
        return MAP$javafx$animation$Timeline == null
                ? (MAP$javafx$animation$Timeline = FXBase.makeInitMap$(Timeline.VCNT$(),
                new int[]{Timeline.VOFF$repeatCount, Timeline.VOFF$keyFrames})) : MAP$javafx$animation$Timeline;
    }

    /**
     * Same for KeyValue: value is case 1 and target case 2.
     */
    public static short[] GETMAP$javafx$animation$KeyValue() {
        return MAP$javafx$animation$KeyValue == null
                ? (MAP$javafx$animation$KeyValue = FXBase.makeInitMap$(KeyValue.VCNT$(),
                new int[]{KeyValue.VOFF$value, KeyValue.VOFF$target})) : MAP$javafx$animation$KeyValue;
    }

    /**
     * Same for ImageView: x is case 1, y case 2 and image case 3, as create() expects.
     */
    public static short[] GETMAP$javafx$scene$image$ImageView() {
        return MAP$javafx$scene$image$ImageView == null
                ? (MAP$javafx$scene$image$ImageView = FXBase.makeInitMap$(ImageView.VCNT$(),
                new int[]{ImageView.VOFF$x, ImageView.VOFF$y, ImageView.VOFF$image})) : MAP$javafx$scene$image$ImageView;
    }

    /**
     * Full initialisation for a ghost made through the no-argument constructor: triggers first,
     * then defaults for every unassigned attribute, then completion.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * Builds a fully initialised ghost; attributes such as maze, START_ROW and normalGhost take
     * their defaults here, so a caller using this constructor assigns them afterwards.
     */
    public Ghost() {
        this(false);
        initialize$();
    }

    /**
     * Leaves the object uninitialised; a caller using it sets the attributes it wants and then
     * runs the trigger, default and completion steps itself, as this class does for its timelines
     * and images.
     */
    public Ghost(boolean dummy) {
        super(dummy);
    }

    /**
     * Throws the given Throwable unchanged; the unchecked cast to the type parameter lets checked
     * exceptions pass without a throws clause, and the declared return type only lets callers
     * write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Computes the bound values this class uses, selected by id: 0 adds two Durations, 1 turns a
     * float into a Duration, 2 halves a Duration, and 3 and 4 convert column and row to x and y
     * through Maze.
     */
    private static class _SBECL<T> extends SBECL<T> {
        public void compute() {
            switch (id) {
                case 0:
                    // Ticker period: arg$0 is timePerMove and arg$1 the 50 ms Duration from id 1,
                    // so 300 ms plus 50 ms gives 350 ms.
                    pushValue(((Duration) ((ObjectLocation) arg$0).get()).add((Duration) ((ObjectLocation) arg$1).get()));
                    break;
                case 1:
                    // The float 50 becomes a 50 ms Duration.
                    pushValue(Duration.valueOf(((FloatLocation) arg$0).getAsFloat()));
                    break;
                case 2:
                    // Halfway time: 600 ms while frightened gives 300 ms.
                    pushValue(((Duration) ((ObjectLocation) arg$0).get()).div(2.0F));
                    break;
                case 3:
                    // The result is narrowed to float because it feeds the float location bound to
                    // the ImageView's x.
                    pushValue((float) Maze.computeX(((DoubleLocation) arg$0).getAsDouble()));
                    break;
                case 4:
                    pushValue((float) Maze.computeY(((DoubleLocation) arg$0).getAsDouble()));
                    break;
                default:
                    break;
            }
        }

        /**
         * Passes the id, both arguments and the dependents count straight to SBECL.
         */
        private _SBECL(int id, Object arg$0, Object arg$1, Object[] moreArgs, int dependents) {
            super(id, arg$0, arg$1, moreArgs, dependents);
        }
    }
}
