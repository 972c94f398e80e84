/*
 * Moves the player's figure through the maze, one cell per step, and draws it as an image that
 * follows its row and column. An endless ticker calls move every 300 ms; move picks the way from
 * the last arrow key and the maze data and plays a short step timeline, whose end calls eat to
 * take the point there and, when none is left, start a new game. The maze drives the life cycle:
 * init resets the figure and stops both timelines, start plays the ticker, pause and resume freeze
 * and continue them. Row and column live in locations that both the step animation and the view's
 * bound x and y share.
 */
package pacman;

import com.sun.javafx.functions.Function0;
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
import com.sun.javafx.runtime.location.DependencySource;
import com.sun.javafx.runtime.location.DoubleLocation;
import com.sun.javafx.runtime.location.DoubleVariable;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.lang.Duration;
import javafx.scene.CustomNode;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

/**
 * The player's figure in the maze.
 */
@Public
public class Pacman extends CustomNode implements FXObject {
    /**
     * -1 marks the count as not yet computed; the offsets below hold only until VCNT$() shifts
     * them past CustomNode's variables.
     */
    public static int VCNT$ = -1;
    public static int VOFF$maze = 0;
    public static int VOFF$row = 1;
    public static int VOFF$column = 2;
    public static int VOFF$direction = 3;
    public static int VOFF$nextDirection = 4;
    public static int VOFF$pacman$Pacman$timeline = 5;
    public static int VOFF$pacman$Pacman$tMove = 6;
    /**
     * Bit i is set once variable i of this class has been assigned: maze, row, column, direction,
     * nextDirection, timeline, tMove.
     */
    int VFLGS$0 = 0;
    /**
     * Set by the maze when it builds the figure; move and eat read its data, its point nodes and
     * its ghosts through it.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("maze")
    public Maze $maze = null;
    /**
     * Actual row coordinate of the figure on the maze
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("row")
    public double $row = 0.0;
    /**
     * Null until loc$row() first runs; from then on get$row and set$row read and write through
     * this location instead of $row.
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("row")
    public DoubleVariable loc$row;
    /**
     * Actual column coordinate of the figure on the maze
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("column")
    public double $column = 0.0;
    /**
     * Like loc$row: made by loc$column(), after which $column is no longer read.
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("column")
    public DoubleVariable loc$column;
    /**
     * The way the figure goes; null until the first arrow key
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("direction")
    public Direction $direction = null;
    /**
     * The way of the last arrow key, taken as soon as it is open
     */
    @Public
    @SourceName("nextDirection")
    public Direction $nextDirection = null;
    /**
     * The endless ticker that moves the figure, built once by applyDefaults$
     */
    @ScriptPrivate
    @SourceName("timeline")
    public Timeline $pacman$Pacman$timeline = null;
    /**
     * The step animation of the current move
     */
    @ScriptPrivate
    @SourceName("tMove")
    public Timeline $pacman$Pacman$tMove = null;
    /**
     * Directory prefix for the image path; an empty string leaves the path relative.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("__DIR__")
    public static String $__DIR__ = "";
    /**
     * The cell the figure starts on in every new game: below the ghost cage, where no point lies
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("START_ROW")
    public static double $START_ROW = 0.0;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("START_COLUMN")
    public static double $START_COLUMN = 0.0;
    /**
     * A step takes a little less than a ghost's, so that the figure can outrun the ghosts
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("TIME_PER_MOVE")
    public static Duration $TIME_PER_MOVE = Duration.valueOf(0.0);

    static {
        // As in Ghost, the image is read beside the class; without a directory the path is taken
        // relative to the working directory.
        try {
            String file = PseudoVariables.get__FILE__(Class.forName("pacman.Pacman"));
            String dir = file != null ? PseudoVariables.get__DIR__(file) : null;
            set$__DIR__(dir != null ? dir : "");
            // Row 23, column 13 is an empty cell of the layout, so eat finds nothing there when a
            // game starts.
            set$START_ROW(23.0);
            set$START_COLUMN(13.0);
            // With 250 ms per step and a tick every 300 ms, each step has ended before the next
            // tick asks for another.
            set$TIME_PER_MOVE(Duration.valueOf(250.0F));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Puts the figure back on its start cell, standing until an arrow key is pressed. Its
     * timelines are stopped, as a ghost's are, so that no old step moves it on.
     */
    @Protected
    public void init() {
        // A step still running would keep writing row and column after they are reset below, so it
        // is stopped first.
        if (get$pacman$Pacman$tMove() != null) {
            get$pacman$Pacman$tMove().stop();
        }
        // Stopped here and played again by start, as Maze.startNewGame calls init and then start.
        if (get$pacman$Pacman$timeline() != null) {
            get$pacman$Pacman$timeline().stop();
        }
        // Writing through set$row and set$column also moves the view, which is bound to the same
        // locations.
        set$row(get$START_ROW());
        set$column(get$START_COLUMN());
        // With both ways null, move returns at once on every tick until an arrow key sets
        // nextDirection.
        set$direction(null);
        set$nextDirection(null);
    }

    @Protected
    public void start() {
        // The ticker exists only once applyDefaults$ has built it; before that, start does
        // nothing.
        if (get$pacman$Pacman$timeline() != null) {
            get$pacman$Pacman$timeline().play();
        }
    }

    /**
     * The ticker and the current step freeze where they are, as a ghost's do.
     */
    @Protected
    public void pause() {
        if (get$pacman$Pacman$timeline() != null) {
            get$pacman$Pacman$timeline().pause();
        }
        if (get$pacman$Pacman$tMove() != null) {
            get$pacman$Pacman$tMove().pause();
        }
    }

    @Protected
    public void resume() {
        if (get$pacman$Pacman$timeline() != null) {
            get$pacman$Pacman$timeline().play();
        }
        // Only a step that pause froze is continued; a step that already ended is left alone.
        if (get$pacman$Pacman$tMove() != null && get$pacman$Pacman$tMove().get$paused()) {
            get$pacman$Pacman$tMove().play();
        }
    }

    /**
     * Called on every tick. The figure turns to the way of the last arrow key as soon as that is
     * open, else keeps its way while that is open, else stands.
     */
    @ScriptPrivate
    public void move() {
        // Ticks fall after a step ends, so row and column are whole numbers here and the cast only
        // drops a zero fraction.
        int row = (int) get$row();
        int column = (int) get$column();
        MazeData data = get$maze().get$data();
        // nextDirection is not cleared once taken, so a blocked key press keeps being tried on
        // each tick until that way opens.
        if (get$nextDirection() != null && data.movePossible(row, column, get$nextDirection())) {
            set$direction(get$nextDirection());
        }
        // A way that is blocked leaves the figure standing; no step timeline is made and tMove
        // keeps its finished one.
        if (get$direction() == null || !data.movePossible(row, column, get$direction())) {
            return;
        }
        // Example: at row 23, column 13 going LEFT, the target is row 23, column 12.
        double newRow = row + get$direction().row;
        double newColumn = column + get$direction().column;
        // Through the tunnel the figure jumps to the other edge and steps one cell inward, as a
        // ghost does in Ghost.move.
        if (newColumn == -1.0) {
            // In a maze 28 columns wide, as the layout's rows are, going LEFT from column 0 gives
            // -1: the figure is placed on column 27 and steps to 26.
            set$column(MazeData.NR_COLUMNS - 1);
            newColumn = MazeData.NR_COLUMNS - 2;
        }
        // Going RIGHT from the last column mirrors this: the figure is placed on column 0 and
        // steps to 1.
        if (newColumn == MazeData.NR_COLUMNS) {
            set$column(0.0);
            newColumn = 1.0;
        }
        // The step's key values are built in anonymous classes, which can only capture final
        // locals.
        final double targetRow = newRow;
        final double targetColumn = newColumn;
        // A fresh timeline is built for every step, since each step has its own target cell.
        Timeline step = new Timeline(true);
        step.addTriggers$();
        int stepCount = step.count$();
        // The cases below follow the variable map Ghost builds for Timeline; every variable the
        // map does not send to a case takes its default.
        short[] stepMap = Ghost.GETMAP$javafx$animation$Timeline();
        for (int stepVar = 0; stepVar < stepCount; stepVar++) {
            switch (stepMap[stepVar]) {
                case 1:
                    {
                        // One step per timeline; the ticker decides when the next one comes.
                        step.set$repeatCount(1.0F);
                        break;
                    }
                case 2:
                    {
                        // One frame at the end of the step: row and column arrive at the new
                        // cell, and what lies there is eaten.
                        SequenceVariable keyFramesVar = step.loc$keyFrames();
                        ObjectArraySequence<KeyFrame> keyFrames = new ObjectArraySequence(1, TypeInfo.getTypeInfo());
                        KeyFrame lastFrame = new KeyFrame(true);
                        lastFrame.addTriggers$();
                        int lastFrameCount = lastFrame.count$();
                        short[] lastFrameMap = Ghost.GETMAP$javafx$animation$KeyFrame();
                        for (int lastFrameVar = 0; lastFrameVar < lastFrameCount; lastFrameVar++) {
                            switch (lastFrameMap[lastFrameVar]) {
                                case 1:
                                    {
                                        // The frame sits at the step's end, 250 ms after the step
                                        // starts.
                                        lastFrame.set$time(get$TIME_PER_MOVE());
                                        break;
                                    }
                                case 2:
                                    {
                                        // eat runs from this frame, so points are taken only where
                                        // a step ends, never from the cell a game starts on.
                                        lastFrame.set$action(new Function0<Void>() {
                                            @com.sun.javafx.runtime.annotation.Package
                                            public void lambda() {
                                                Pacman.this.eat();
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
                                        // Both key values target the shared row and column
                                        // locations, so the bound view slides with them during the
                                        // step.
                                        values.add(stepValue(targetRow, loc$row()));
                                        values.add(stepValue(targetColumn, loc$column()));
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
        // The previous step has ended by now, so replacing it loses nothing; pause and resume then
        // act on this one.
        set$pacman$Pacman$tMove(step);
        // playFromStart starts the step at time zero.
        get$pacman$Pacman$tMove().playFromStart();
    }

    /**
     * The key value that takes the given row or column location to its end value over a step.
     */
    @ScriptPrivate
    public KeyValue stepValue(final double end, DoubleVariable location) {
        // Built variable by variable like the other objects here; the map from Ghost sends value
        // to case 1 and target to case 2 as used below.
        KeyValue value = new KeyValue(true);
        value.addTriggers$();
        int valueCount = value.count$();
        short[] valueMap = Ghost.GETMAP$javafx$animation$KeyValue();
        for (int valueVar = 0; valueVar < valueCount; valueVar++) {
            switch (valueMap[valueVar]) {
                case 1:
                    {
                        // The end value is given as a function that always returns the captured
                        // end.
                        value.set$value(new Function0<Double>() {
                            @com.sun.javafx.runtime.annotation.Package
                            public double lambda() {
                                return end;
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
                        // The pointer names the location itself, so the timeline writes into the
                        // figure's row or column, not into a copy.
                        value.set$target(Pointer.make(location));
                        break;
                    }
                default:
                    value.applyDefaults$(valueVar);
                    break;
            }
        }
        value.complete$();
        return value;
    }

    /**
     * Called where a step ends. A point or bonus point there is taken from the data and the
     * screen; a bonus point frightens every ghost, and Ghost.setFrightened leaves the caged ones
     * alone. When none of either is left, a new game starts.
     */
    @ScriptPrivate
    public void eat() {
        // Example: a step from column 13 to 12 ends with column 12.0, so the cell checked is
        // column 12.
        int row = (int) get$row();
        int column = (int) get$column();
        MazeData data = get$maze().get$data();
        // Walls and empty cells give other types, and the method returns before touching anything.
        Data eaten = data.getData(row, column).getType();
        if (eaten != Data.Point && eaten != Data.BonusPoint) {
            return;
        }
        // The cell is emptied before the scan below, so the point just eaten does not count as one
        // left.
        data.setEmpty(row, column);
        // Every point cell has a node here, because points come only from layout cells for which
        // Maze.create made a square.
        get$maze().get$dots()[row * MazeData.NR_COLUMNS + column].set$visible(false);
        if (eaten == Data.BonusPoint) {
            for (Ghost ghost : get$maze().get$ghosts()) {
                ghost.setFrightened();
            }
        }
        // The scan returns at the first point or bonus point found; only a maze with none left
        // reaches the new game.
        for (int r = 0; r < MazeData.NR_ROWS; r++) {
            for (int c = 0; c < MazeData.NR_COLUMNS; c++) {
                Data left = data.getData(r, c).getType();
                if (left == Data.Point || left == Data.BonusPoint) {
                    return;
                }
            }
        }
        // startNewGame puts every point back and calls init and start, which stops this figure's
        // timelines and restarts its ticker.
        get$maze().startNewGame();
    }

    /**
     * The view follows the figure through Maze.computeX and Maze.computeY, as a ghost's does.
     */
    @Protected
    public Node create() {
        // The view is the figure's only node; Maze.create adds the figure after the walls and
        // points, so it is drawn over them.
        ImageView view = new ImageView(true);
        view.addTriggers$();
        int viewCount = view.count$();
        short[] viewMap = Ghost.GETMAP$javafx$scene$image$ImageView();
        for (int viewVar = 0; viewVar < viewCount; viewVar++) {
            switch (viewMap[viewVar]) {
                case 1:
                    {
                        // Example: column 13 gives x = 10 + 13 * 20 = 270, and each change of
                        // column during a step moves x with it.
                        view.loc$x()
                                .bind(false,
                                FloatVariable.make(false, new _SBECL(0, loc$column(), null, null, 1),
                                new DependencySource[0]));
                        break;
                    }
                case 2:
                    {
                        // Row 23 gives y = 10 + 23 * 20 = 470.
                        view.loc$y()
                                .bind(false,
                                FloatVariable.make(false, new _SBECL(1, loc$row(), null, null, 1),
                                new DependencySource[0]));
                        break;
                    }
                case 3:
                    {
                        Image image = new Image(true);
                        image.addTriggers$();
                        int imageCount = image.count$();
                        int urlOffset = Image.VOFF$url;
                        for (int imageVar = 0; imageVar < imageCount; imageVar++) {
                            if (imageVar == urlOffset) {
                                // With an empty directory the url is just images/pacman.png.
                                image.set$url(String.format("%simages/pacman.png", get$__DIR__()));
                            } else {
                                image.applyDefaults$(imageVar);
                            }
                        }
                        image.complete$();
                        view.set$image(image);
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
     * The offsets follow CustomNode's, in the order of the cases -7 to -1 below and of the flag
     * bits.
     */
    public static int VCNT$() {
        // Computed once: if CustomNode counts N variables, maze gets N and tMove N + 6, and the
        // total is N + 7.
        if (VCNT$ == -1) {
            VCNT$ = CustomNode.VCNT$() + 7;
            VOFF$maze = VCNT$ - 7;
            VOFF$row = VCNT$ - 6;
            VOFF$column = VCNT$ - 5;
            VOFF$direction = VCNT$ - 4;
            VOFF$nextDirection = VCNT$ - 3;
            VOFF$pacman$Pacman$timeline = VCNT$ - 2;
            VOFF$pacman$Pacman$tMove = VCNT$ - 1;
        }
        return VCNT$;
    }

    /**
     * Object literals loop over this many variables, calling applyDefaults$ for each they do not
     * set themselves.
     */
    public int count$() {
        return VCNT$();
    }

    @PublicInitable
    @ScriptPrivate
    public Maze get$maze() {
        return $maze;
    }

    @PublicInitable
    @ScriptPrivate
    public Maze set$maze(Maze varNewValue$) {
        // Bit 1 records maze as assigned, so applyDefaults$ leaves it alone.
        $maze = varNewValue$;
        VFLGS$0 |= 1;
        return $maze;
    }

    @PublicInitable
    @ScriptPrivate
    public ObjectVariable<Maze> loc$maze() {
        // A new location holding the current value on each call; it is not kept, so writing to it
        // does not change $maze.
        return ObjectVariable.make($maze);
    }

    @PublicReadable
    @ScriptPrivate
    public double get$row() {
        // Once the location exists it holds the live value, which a step animation may be
        // changing.
        if (loc$row != null) {
            return loc$row.getAsDouble();
        }
        return $row;
    }

    @PublicReadable
    @ScriptPrivate
    public double set$row(double varNewValue$) {
        // The location may hand back the value it actually stored, which is what is returned.
        if (loc$row != null) {
            varNewValue$ = loc$row.setAsDouble(varNewValue$);
            VFLGS$0 |= 2;
            return varNewValue$;
        }
        $row = varNewValue$;
        VFLGS$0 |= 2;
        return $row;
    }

    /**
     * The view binds to this location, so that every change of row moves it.
     */
    @PublicReadable
    @ScriptPrivate
    public DoubleVariable loc$row() {
        if (loc$row != null) {
            return loc$row;
        }
        // A location made after row was assigned starts with that value; otherwise it starts with
        // its own default.
        loc$row = (VFLGS$0 & 2) != 0 ? DoubleVariable.make($row) : DoubleVariable.make();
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
            VFLGS$0 |= 4;
            return varNewValue$;
        }
        $column = varNewValue$;
        VFLGS$0 |= 4;
        return $column;
    }

    @PublicReadable
    @ScriptPrivate
    public DoubleVariable loc$column() {
        if (loc$column != null) {
            return loc$column;
        }
        // Same rule as for row, with bit 4 as the column's flag.
        loc$column = (VFLGS$0 & 4) != 0 ? DoubleVariable.make($column) : DoubleVariable.make();
        return loc$column;
    }

    @PublicReadable
    @ScriptPrivate
    public Direction get$direction() {
        return $direction;
    }

    @PublicReadable
    @ScriptPrivate
    public Direction set$direction(Direction varNewValue$) {
        // Bit 8 is direction's flag; move sets it from nextDirection and init clears it to null.
        $direction = varNewValue$;
        VFLGS$0 |= 8;
        return $direction;
    }

    @PublicReadable
    @ScriptPrivate
    public ObjectVariable<Direction> loc$direction() {
        return ObjectVariable.make($direction);
    }

    @Public
    public Direction get$nextDirection() {
        return $nextDirection;
    }

    @Public
    public Direction set$nextDirection(Direction varNewValue$) {
        // Public so that Maze.keyPressed can set it from the arrow keys; move reads it on the next
        // tick.
        $nextDirection = varNewValue$;
        VFLGS$0 |= 16;
        return $nextDirection;
    }

    @Public
    public ObjectVariable<Direction> loc$nextDirection() {
        // A detached location, as for the other plain variables.
        return ObjectVariable.make($nextDirection);
    }

    @ScriptPrivate
    public Timeline get$pacman$Pacman$timeline() {
        return $pacman$Pacman$timeline;
    }

    @ScriptPrivate
    public Timeline set$pacman$Pacman$timeline(Timeline varNewValue$) {
        // Bit 32 is the ticker's flag; once set, applyDefaults$ does not build another ticker.
        $pacman$Pacman$timeline = varNewValue$;
        VFLGS$0 |= 32;
        return $pacman$Pacman$timeline;
    }

    @ScriptPrivate
    public ObjectVariable<Timeline> loc$pacman$Pacman$timeline() {
        return ObjectVariable.make($pacman$Pacman$timeline);
    }

    @ScriptPrivate
    public Timeline get$pacman$Pacman$tMove() {
        return $pacman$Pacman$tMove;
    }

    @ScriptPrivate
    public Timeline set$pacman$Pacman$tMove(Timeline varNewValue$) {
        // Bit 64 is the step's flag; each new step overwrites the field and sets it again.
        $pacman$Pacman$tMove = varNewValue$;
        VFLGS$0 |= 64;
        return $pacman$Pacman$tMove;
    }

    @ScriptPrivate
    public ObjectVariable<Timeline> loc$pacman$Pacman$tMove() {
        return ObjectVariable.make($pacman$Pacman$tMove);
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
    public static double get$START_ROW() {
        return $START_ROW;
    }

    @Static
    @Def
    @ScriptPrivate
    public static double set$START_ROW(double varNewValue$) {
        $START_ROW = varNewValue$;
        return varNewValue$;
    }

    @Static
    @Def
    @ScriptPrivate
    public static double get$START_COLUMN() {
        return $START_COLUMN;
    }

    @Static
    @Def
    @ScriptPrivate
    public static double set$START_COLUMN(double varNewValue$) {
        $START_COLUMN = varNewValue$;
        return varNewValue$;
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

    @Override
    public boolean isInitialized$(int varNum$) {
        // Indices below this class's first variable belong to CustomNode and are passed up.
        int varLocalNum$ = varNum$ - (VCNT$ - 7);
        // Example: VOFF$column is VCNT$ - 5, so its local number is 2 and bit 4 is tested, the bit
        // set$column sets.
        if (varLocalNum$ < 0) {
            return super.isInitialized$(varNum$);
        }
        return (VFLGS$0 & 1 << varLocalNum$) != 0;
    }

    /**
     * A default is applied only if the variable's flag is still clear, as in Ghost.
     */
    @Override
    public void applyDefaults$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -7:
                // Assigning the field its own value sets the flag without changing anything, so
                // later calls find it initialized.
                if ((VFLGS$0 & 1) == 0) {
                    set$maze($maze);
                }
                return;
            case -6:
                if ((VFLGS$0 & 2) == 0) {
                    // With a location present the default is applied to it, so bound readers see
                    // the reset.
                    if (loc$row != null) {
                        loc$row.setDefault();
                    } else {
                        set$row($row);
                    }
                }
                return;
            case -5:
                if ((VFLGS$0 & 4) == 0) {
                    if (loc$column != null) {
                        loc$column.setDefault();
                    } else {
                        set$column($column);
                    }
                }
                return;
            case -4:
                if ((VFLGS$0 & 8) == 0) {
                    set$direction($direction);
                }
                return;
            case -3:
                if ((VFLGS$0 & 16) == 0) {
                    set$nextDirection($nextDirection);
                }
                return;
            case -2:
                if ((VFLGS$0 & 32) == 0) {
                    // endless tick; it is played by start and stopped by init. A tick comes a
                    // little after each step's end, so that row and column sit on whole cells.
                    Timeline ticker = new Timeline(true);
                    ticker.addTriggers$();
                    int tickerCount = ticker.count$();
                    short[] tickerMap = Ghost.GETMAP$javafx$animation$Timeline();
                    for (int tickerVar = 0; tickerVar < tickerCount; tickerVar++) {
                        switch (tickerMap[tickerVar]) {
                            case 1:
                                {
                                    // The ticker runs until init stops it or pause pauses it.
                                    ticker.set$repeatCount(Timeline.get$INDEFINITE());
                                    break;
                                }
                            case 2:
                                {
                                    // The ticker holds a single frame; each cycle ends with a call
                                    // to move.
                                    SequenceVariable keyFramesVar = ticker.loc$keyFrames();
                                    ObjectArraySequence<KeyFrame> keyFrames = new ObjectArraySequence(1,
                                            TypeInfo.getTypeInfo());
                                    KeyFrame tickFrame = new KeyFrame(true);
                                    tickFrame.addTriggers$();
                                    int tickFrameCount = tickFrame.count$();
                                    short[] tickFrameMap = Ghost.GETMAP$javafx$animation$KeyFrame();
                                    for (int tickFrameVar = 0; tickFrameVar < tickFrameCount; tickFrameVar++) {
                                        switch (tickFrameMap[tickFrameVar]) {
                                            case 1:
                                                {
                                                    // time per move plus 50ms
                                                    tickFrame.set$time(get$TIME_PER_MOVE().add(Duration.valueOf(50.0F)));
                                                    break;
                                                }
                                            case 2:
                                                {
                                                    tickFrame.set$action(new Function0<Void>() {
                                                        @com.sun.javafx.runtime.annotation.Package
                                                        public void lambda() {
                                                            // Each tick starts at most one new step, so the
                                                            // figure moves at most one cell per 300 ms.
                                                            Pacman.this.move();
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
                    // The ticker is built but not played; nothing moves until the maze calls
                    // start.
                    set$pacman$Pacman$timeline(ticker);
                }
                return;
            case -1:
                if ((VFLGS$0 & 64) == 0) {
                    // tMove stays null until the first step; init, pause and resume check for
                    // that.
                    set$pacman$Pacman$tMove($pacman$Pacman$tMove);
                }
                return;
            default:
                // Variables below this class's range, including Node's key handler, go to
                // CustomNode.
                super.applyDefaults$(varNum$);
                return;
        }
    }

    /**
     * Must list the same variables in the same order as applyDefaults$ and VCNT$.
     */
    @Override
    public Location loc$(int varNum$) {
        // Example: varNum$ = VCNT$ - 6 is row and returns the shared location the view binds to.
        switch (varNum$ - VCNT$) {
            case -7:
                return loc$maze();
            case -6:
                return loc$row();
            case -5:
                return loc$column();
            case -4:
                return loc$direction();
            case -3:
                return loc$nextDirection();
            case -2:
                return loc$pacman$Pacman$timeline();
            case -1:
                return loc$pacman$Pacman$tMove();
            default:
                return super.loc$(varNum$);
        }
    }

    /**
     * This constructor skips initialization; the maze's object literal runs it.
     */
    public Pacman(boolean dummy) {
        // The figure is built through this constructor by Maze.applyDefaults$, which sets maze and
        // then calls applyDefaults$ and complete$ itself.
        super(dummy);
    }

    /**
     * The cast to T is erased, so any throwable, checked or not, is thrown on unchanged without
     * being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bound expressions: id 0 turns the column into the screen x, id 1 the row into the screen y.
     */
    private static class _SBECL<T> extends SBECL<T> {
        /**
         * Runs whenever the bound row or column changes, pushing the new screen coordinate to the
         * view's y or x.
         */
        public void compute() {
            switch (id) {
                case 0:
                    // The double from Maze.computeX is narrowed to float, the type of the view's
                    // x.
                    pushValue((float) Maze.computeX(((DoubleLocation) arg$0).getAsDouble()));
                    break;
                case 1:
                    pushValue((float) Maze.computeY(((DoubleLocation) arg$0).getAsDouble()));
                    break;
                default:
                    break;
            }
        }

        /**
         * Only one argument is used; the second and the extra ones are passed as null, and 1 is
         * the number of dependents.
         */
        private _SBECL(int id, Object arg$0, Object arg$1, Object[] moreArgs, int dependents) {
            super(id, arg$0, arg$1, moreArgs, dependents);
        }
    }
}
