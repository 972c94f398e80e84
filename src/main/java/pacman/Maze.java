package pacman;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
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
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

import javafx.scene.CustomNode;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

/**
 * The maze: its walls and points, the player's figure and the four ghosts that hunt it.
 */
@Public
public class Maze extends CustomNode implements FXObject {
    public static int VCNT$ = -1;
    public static int VOFF$data = 0;
    public static int VOFF$pacman = 1;
    public static int VOFF$ghosts = 2;
    public static int VOFF$dots = 3;
    public static int VOFF$paused = 4;
    /**
     * Bit i is set once variable i of this class has been assigned: data, pacman, ghosts, dots,
     * paused.
     */
    int VFLGS$0 = 0;
    /**
     * The cells of the maze; the walls are written into it by create, the points by startNewGame
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("data")
    public MazeData $data = null;
    @PublicReadable
    @ScriptPrivate
    @SourceName("pacman")
    public Pacman $pacman = null;
    @PublicReadable
    @ScriptPrivate
    @SourceName("ghosts")
    public Sequence<Ghost> $ghosts = TypeInfo.<Ghost>getTypeInfo().emptySequence;
    /**
     * The node of each point, at row * NR_COLUMNS + column; null where the layout has no point
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("dots")
    public Rectangle[] $dots = null;
    /**
     * Set by the P key while the game stands still
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName("paused")
    public boolean $paused = false;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("__DIR__")
    public static String $__DIR__ = "";
    /**
     * Width and height of one cell on the screen
     */
    @Static
    @Def
    @Public
    @SourceName("GRID_SIZE")
    public static int $GRID_SIZE = 0;
    /**
     * The margin left of the maze, and the one above it
     */
    @Static
    @Def
    @Public
    @SourceName("xOffset")
    public static int $xOffset = 0;
    @Static
    @Def
    @Public
    @SourceName("yOffset")
    public static int $yOffset = 0;
    /**
     * One string per row, one character per column: '#' a wall, '.' a point, 'o' a bonus point,
     * ' ' an empty cell. Row 14 is open at both edges, the tunnel. The ghosts' cage lies in rows 13
     * to 15 between columns 10 and 17, closed on top, so that a ghost leaving it by
     * Ghost.moveFromCage rises through the wall from row 14 into the corridor of row 12.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("LAYOUT")
    public static Sequence<String> $LAYOUT = TypeInfo.<String>getTypeInfo().emptySequence;
    /**
     * One component stands for every point, and one for every bonus point, as MazeData does it for
     * walls and empty cells.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("POINT")
    public static MazeComponent $POINT = null;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("BONUS_POINT")
    public static MazeComponent $BONUS_POINT = null;
    static short[] MAP$pacman$Ghost;
    static short[] MAP$javafx$scene$shape$Rectangle;

    static {
        try {
            String file = PseudoVariables.get__FILE__(Class.forName("pacman.Maze"));
            String dir = file != null ? PseudoVariables.get__DIR__(file) : null;
            set$__DIR__(dir != null ? dir : "");
            // A grid of 20 and margins of 10 make the scene 580 wide and 640 high.
            set$GRID_SIZE(20);
            set$xOffset(10);
            set$yOffset(10);
            ObjectArraySequence<String> layout = new ObjectArraySequence(MazeData.NR_ROWS, TypeInfo.getTypeInfo());
            layout.add("############################");
            layout.add("#............##............#");
            layout.add("#.####.#####.##.#####.####.#");
            layout.add("#o####.#####.##.#####.####o#");
            layout.add("#.####.#####.##.#####.####.#");
            layout.add("#..........................#");
            layout.add("#.####.##.##.##.##.##.####.#");
            layout.add("#.####.##.##.##.##.##.####.#");
            layout.add("#......##....##....##......#");
            layout.add("######.## ######## ##.######");
            layout.add("######.## ######## ##.######");
            layout.add("######.## ######## ##.######");
            layout.add("######.##          ##.######");
            layout.add("######.## ######## ##.######");
            layout.add("      .   #      #   .      ");
            layout.add("######.## ######## ##.######");
            layout.add("######.##          ##.######");
            layout.add("######.## ######## ##.######");
            layout.add("######.## ######## ##.######");
            layout.add("######.## ######## ##.######");
            layout.add("#............##............#");
            layout.add("#.####.#####.##.#####.####.#");
            layout.add("#.####.#####.##.#####.####.#");
            layout.add("#o..##.......  .......##..o#");
            layout.add("###.##.##.########.##.##.###");
            layout.add("###.##.##.########.##.##.###");
            layout.add("#......##....##....##......#");
            layout.add("#.##########.##.##########.#");
            layout.add("#.##########.##.##########.#");
            layout.add("#..........................#");
            layout.add("############################");
            set$LAYOUT(layout);
            set$POINT(new MazeComponent() {
                public Data getType() {
                    return Data.Point;
                }
            });
            set$BONUS_POINT(new MazeComponent() {
                public Data getType() {
                    return Data.BonusPoint;
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * A cell where one can turn: at least one way along the column and one along the row is open.
     */
    @Public
    public boolean isCrossroad(int row, int column) {
        MazeData data = get$data();
        return (data.movePossible(row, column, Direction.UP) || data.movePossible(row, column, Direction.DOWN))
                && (data.movePossible(row, column, Direction.LEFT) || data.movePossible(row, column, Direction.RIGHT));
    }

    /**
     * Called at the end of each ghost step. Where the ghost and the figure overlap, less than one
     * cell apart in row and in column, a frightened ghost is eaten; any other catches the figure,
     * and the game starts anew.
     */
    @Public
    public void checkCollisionGhost(Ghost ghost) {
        Pacman figure = get$pacman();
        if (java.lang.Math.abs(ghost.get$row() - figure.get$row()) < 1.0
                && java.lang.Math.abs(ghost.get$column() - figure.get$column()) < 1.0) {
            if (ghost.get$frightened()) {
                ghost.setDead();
            } else {
                startNewGame();
            }
        }
    }

    /**
     * Every point and bonus point of the layout comes back, in the data and on the screen; the
     * figure goes to its start cell, and each ghost back into the cage, from where it starts again.
     */
    @Public
    public void startNewGame() {
        for (int row = 0; row < MazeData.NR_ROWS; row++) {
            for (int column = 0; column < MazeData.NR_COLUMNS; column++) {
                char cell = get$LAYOUT().get(row).charAt(column);
                if (cell == '.' || cell == 'o') {
                    get$data().setPoint(row, column, cell == 'o' ? get$BONUS_POINT() : get$POINT());
                    get$dots()[row * MazeData.NR_COLUMNS + column].set$visible(true);
                }
            }
        }
        get$pacman().init();
        get$pacman().start();
        for (Ghost ghost : get$ghosts()) {
            ghost.init();
            ghost.start();
        }
        // The maze takes the key presses, to hand them to the figure.
        requestFocus();
    }

    /**
     * The P key stops the figure and every ghost where they are, and lets them go on from there
     * when pressed again; an arrow key gives the figure the way it takes next.
     */
    @ScriptPrivate
    public void keyPressed(KeyEvent e) {
        KeyCode code = e.get$code();
        if (Checks.equals(code, KeyCode.VK_P)) {
            set$paused(!get$paused());
            if (get$paused()) {
                get$pacman().pause();
            } else {
                get$pacman().resume();
            }
            for (Ghost ghost : get$ghosts()) {
                if (get$paused()) {
                    ghost.pause();
                } else {
                    ghost.resume();
                }
            }
        } else if (Checks.equals(code, KeyCode.VK_UP)) {
            get$pacman().set$nextDirection(Direction.UP);
        } else if (Checks.equals(code, KeyCode.VK_DOWN)) {
            get$pacman().set$nextDirection(Direction.DOWN);
        } else if (Checks.equals(code, KeyCode.VK_LEFT)) {
            get$pacman().set$nextDirection(Direction.LEFT);
        } else if (Checks.equals(code, KeyCode.VK_RIGHT)) {
            get$pacman().set$nextDirection(Direction.RIGHT);
        }
    }

    /**
     * The screen x of a column's left edge.
     */
    @Static
    @Public
    public static double computeX(double column) {
        return get$xOffset() + column * get$GRID_SIZE();
    }

    /**
     * The screen y of a row's top edge.
     */
    @Static
    @Public
    public static double computeY(double row) {
        return get$yOffset() + row * get$GRID_SIZE();
    }

    /**
     * A square of the given size, filled with the given colour, in the middle of a cell.
     */
    @ScriptPrivate
    public Rectangle square(int row, int column, int size, Color fill) {
        Rectangle square = new Rectangle(true);
        square.addTriggers$();
        int squareCount = square.count$();
        short[] squareMap = GETMAP$javafx$scene$shape$Rectangle();
        for (int squareVar = 0; squareVar < squareCount; squareVar++) {
            switch (squareMap[squareVar]) {
                case 1:
                    {
                        square.set$x((float) (computeX(column) + (get$GRID_SIZE() - size) / 2));
                        break;
                    }
                case 2:
                    {
                        square.set$y((float) (computeY(row) + (get$GRID_SIZE() - size) / 2));
                        break;
                    }
                case 3:
                    {
                        square.set$width(size);
                        break;
                    }
                case 4:
                    {
                        square.set$height(size);
                        break;
                    }
                case 5:
                    {
                        square.set$fill(fill);
                        break;
                    }
                default:
                    square.applyDefaults$(squareVar);
                    break;
            }
        }
        square.complete$();
        return square;
    }

    /**
     * The walls are written into the data as their squares are made; the points get their nodes
     * here and their cells in startNewGame. The figure and the ghosts are drawn last, over them.
     */
    @Protected
    public Node create() {
        Group group = new Group(true);
        group.addTriggers$();
        int groupCount = group.count$();
        int contentOffset = Group.VOFF$content;
        for (int groupVar = 0; groupVar < groupCount; groupVar++) {
            if (groupVar == contentOffset) {
                SequenceVariable contentVar = group.loc$content();
                ObjectArraySequence<Node> content = new ObjectArraySequence(MazeData.NR_ROWS * MazeData.NR_COLUMNS,
                        TypeInfo.getTypeInfo());
                for (int row = 0; row < MazeData.NR_ROWS; row++) {
                    for (int column = 0; column < MazeData.NR_COLUMNS; column++) {
                        char cell = get$LAYOUT().get(row).charAt(column);
                        if (cell == '#') {
                            get$data().setWall(row, column);
                            content.add(square(row, column, get$GRID_SIZE(), Color.get$BLUE()));
                        } else if (cell == '.' || cell == 'o') {
                            // A bonus point is drawn larger than a point.
                            Rectangle dot = square(row, column, cell == 'o' ? 10 : 4, Color.get$WHITE());
                            get$dots()[row * MazeData.NR_COLUMNS + column] = dot;
                            content.add(dot);
                        }
                    }
                }
                content.add(get$pacman());
                for (Ghost ghost : get$ghosts()) {
                    content.add(ghost);
                }
                contentVar.setAsSequence(content);
            } else {
                group.applyDefaults$(groupVar);
            }
        }
        group.complete$();
        return group;
    }

    /**
     * The offsets follow CustomNode's, in the order of the cases -5 to -1 below and of the flag
     * bits.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = CustomNode.VCNT$() + 5;
            VOFF$data = VCNT$ - 5;
            VOFF$pacman = VCNT$ - 4;
            VOFF$ghosts = VCNT$ - 3;
            VOFF$dots = VCNT$ - 2;
            VOFF$paused = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    @PublicInitable
    @ScriptPrivate
    public MazeData get$data() {
        return $data;
    }

    @PublicInitable
    @ScriptPrivate
    public MazeData set$data(MazeData varNewValue$) {
        $data = varNewValue$;
        VFLGS$0 |= 1;
        return $data;
    }

    @PublicInitable
    @ScriptPrivate
    public ObjectVariable<MazeData> loc$data() {
        return ObjectVariable.make($data);
    }

    @PublicReadable
    @ScriptPrivate
    public Pacman get$pacman() {
        return $pacman;
    }

    @PublicReadable
    @ScriptPrivate
    public Pacman set$pacman(Pacman varNewValue$) {
        $pacman = varNewValue$;
        VFLGS$0 |= 2;
        return $pacman;
    }

    @PublicReadable
    @ScriptPrivate
    public ObjectVariable<Pacman> loc$pacman() {
        return ObjectVariable.make($pacman);
    }

    @PublicReadable
    @ScriptPrivate
    public Sequence<Ghost> get$ghosts() {
        return $ghosts;
    }

    @PublicReadable
    @ScriptPrivate
    public Sequence<Ghost> set$ghosts(Sequence<Ghost> varNewValue$) {
        $ghosts = varNewValue$;
        VFLGS$0 |= 4;
        return $ghosts;
    }

    @PublicReadable
    @ScriptPrivate
    public SequenceVariable<Ghost> loc$ghosts() {
        SequenceVariable<Ghost> ghosts = SequenceVariable.make(TypeInfo.getTypeInfo());
        ghosts.setAsSequence($ghosts);
        return ghosts;
    }

    @PublicReadable
    @ScriptPrivate
    public Rectangle[] get$dots() {
        return $dots;
    }

    @PublicReadable
    @ScriptPrivate
    public Rectangle[] set$dots(Rectangle[] varNewValue$) {
        $dots = varNewValue$;
        VFLGS$0 |= 8;
        return $dots;
    }

    @PublicReadable
    @ScriptPrivate
    public ObjectVariable<Rectangle[]> loc$dots() {
        return ObjectVariable.make($dots);
    }

    @PublicReadable
    @ScriptPrivate
    public boolean get$paused() {
        return $paused;
    }

    @PublicReadable
    @ScriptPrivate
    public boolean set$paused(boolean varNewValue$) {
        $paused = varNewValue$;
        VFLGS$0 |= 16;
        return $paused;
    }

    @PublicReadable
    @ScriptPrivate
    public BooleanVariable loc$paused() {
        return BooleanVariable.make($paused);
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
    @Public
    public static int get$GRID_SIZE() {
        return $GRID_SIZE;
    }

    @Static
    @Def
    @Public
    public static int set$GRID_SIZE(int varNewValue$) {
        $GRID_SIZE = varNewValue$;
        return varNewValue$;
    }

    @Static
    @Def
    @Public
    public static int get$xOffset() {
        return $xOffset;
    }

    @Static
    @Def
    @Public
    public static int set$xOffset(int varNewValue$) {
        $xOffset = varNewValue$;
        return varNewValue$;
    }

    @Static
    @Def
    @Public
    public static int get$yOffset() {
        return $yOffset;
    }

    @Static
    @Def
    @Public
    public static int set$yOffset(int varNewValue$) {
        $yOffset = varNewValue$;
        return varNewValue$;
    }

    @Static
    @Def
    @ScriptPrivate
    public static Sequence<String> get$LAYOUT() {
        return $LAYOUT;
    }

    @Static
    @Def
    @ScriptPrivate
    public static Sequence<String> set$LAYOUT(Sequence<String> varNewValue$) {
        $LAYOUT = varNewValue$;
        return varNewValue$;
    }

    @Static
    @Def
    @ScriptPrivate
    public static MazeComponent get$POINT() {
        return $POINT;
    }

    @Static
    @Def
    @ScriptPrivate
    public static MazeComponent set$POINT(MazeComponent varNewValue$) {
        $POINT = varNewValue$;
        return varNewValue$;
    }

    @Static
    @Def
    @ScriptPrivate
    public static MazeComponent get$BONUS_POINT() {
        return $BONUS_POINT;
    }

    @Static
    @Def
    @ScriptPrivate
    public static MazeComponent set$BONUS_POINT(MazeComponent varNewValue$) {
        $BONUS_POINT = varNewValue$;
        return varNewValue$;
    }

    @Override
    public boolean isInitialized$(int varNum$) {
        // Indices below this class's first variable belong to CustomNode and are passed up.
        int varLocalNum$ = varNum$ - (VCNT$ - 5);
        if (varLocalNum$ < 0) {
            return super.isInitialized$(varNum$);
        }
        return (VFLGS$0 & 1 << varLocalNum$) != 0;
    }

    /**
     * A default is applied only if the variable's flag is still clear, as in Ghost. The figure and
     * the ghosts are built here, each with this maze as its own, and the maze's handler of key
     * presses, which Node declares.
     */
    @Override
    public void applyDefaults$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -5:
                if ((VFLGS$0 & 1) == 0) {
                    set$data($data);
                }
                return;
            case -4:
                if ((VFLGS$0 & 2) == 0) {
                    Pacman figure = new Pacman(true);
                    figure.addTriggers$();
                    int figureCount = figure.count$();
                    int mazeOffset = Pacman.VOFF$maze;
                    for (int figureVar = 0; figureVar < figureCount; figureVar++) {
                        if (figureVar == mazeOffset) {
                            figure.set$maze(this);
                        } else {
                            figure.applyDefaults$(figureVar);
                        }
                    }
                    figure.complete$();
                    set$pacman(figure);
                }
                return;
            case -3:
                if ((VFLGS$0 & 4) == 0) {
                    // One ghost on each of the cage's columns 12, 13, 15 and 16. Each waits 5 ticks
                    // longer than the one before, so that they leave the cage one after another.
                    int[] startColumns = {12, 13, 15, 16};
                    ObjectArraySequence<Ghost> ghosts = new ObjectArraySequence(startColumns.length,
                            TypeInfo.getTypeInfo());
                    for (int index = 0; index < startColumns.length; index++) {
                        Ghost ghost = new Ghost(true);
                        ghost.addTriggers$();
                        int ghostCount = ghost.count$();
                        short[] ghostMap = GETMAP$pacman$Ghost();
                        for (int ghostVar = 0; ghostVar < ghostCount; ghostVar++) {
                            switch (ghostMap[ghostVar]) {
                                case 1:
                                    {
                                        ghost.set$maze(this);
                                        break;
                                    }
                                case 2:
                                    {
                                        ghost.set$TRAPPED_TICKS(5 * (index + 1));
                                        break;
                                    }
                                case 3:
                                    {
                                        ghost.set$START_ROW(14.0);
                                        break;
                                    }
                                case 4:
                                    {
                                        ghost.set$START_COLUMN(startColumns[index]);
                                        break;
                                    }
                                case 5:
                                    {
                                        Image image = new Image(true);
                                        image.addTriggers$();
                                        int imageCount = image.count$();
                                        int urlOffset = Image.VOFF$url;
                                        for (int imageVar = 0; imageVar < imageCount; imageVar++) {
                                            if (imageVar == urlOffset) {
                                                image.set$url(String.format("%simages/ghost%d.png", get$__DIR__(),
                                                        index + 1));
                                            } else {
                                                image.applyDefaults$(imageVar);
                                            }
                                        }
                                        image.complete$();
                                        ghost.set$normalGhost(image);
                                        break;
                                    }
                                default:
                                    ghost.applyDefaults$(ghostVar);
                                    break;
                            }
                        }
                        ghost.complete$();
                        ghosts.add(ghost);
                    }
                    set$ghosts(ghosts);
                }
                return;
            case -2:
                if ((VFLGS$0 & 8) == 0) {
                    set$dots(new Rectangle[MazeData.NR_ROWS * MazeData.NR_COLUMNS]);
                }
                return;
            case -1:
                if ((VFLGS$0 & 16) == 0) {
                    set$paused($paused);
                }
                return;
            default:
                if (varNum$ == Node.VOFF$onKeyPressed && !isInitialized$(varNum$)) {
                    set$onKeyPressed(new Function1<Void, KeyEvent>() {
                        @com.sun.javafx.runtime.annotation.Package
                        public void lambda(KeyEvent e) {
                            Maze.this.keyPressed(e);
                        }

                        public Void invoke(KeyEvent e) {
                            lambda(e);
                            return null;
                        }
                    });
                    return;
                }
                super.applyDefaults$(varNum$);
                return;
        }
    }

    /**
     * Must list the same variables in the same order as applyDefaults$ and VCNT$.
     */
    @Override
    public Location loc$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -5:
                return loc$data();
            case -4:
                return loc$pacman();
            case -3:
                return loc$ghosts();
            case -2:
                return loc$dots();
            case -1:
                return loc$paused();
            default:
                return super.loc$(varNum$);
        }
    }

    /**
     * maze, TRAPPED_TICKS, START_ROW, START_COLUMN and normalGhost map to cases 1 to 5 in the
     * switch that builds the ghosts.
     */
    public static short[] GETMAP$pacman$Ghost() {
        return MAP$pacman$Ghost == null
                ? (MAP$pacman$Ghost = FXBase.makeInitMap$(Ghost.VCNT$(),
                new int[]{Ghost.VOFF$maze, Ghost.VOFF$TRAPPED_TICKS, Ghost.VOFF$START_ROW, Ghost.VOFF$START_COLUMN,
                        Ghost.VOFF$normalGhost})) : MAP$pacman$Ghost;
    }

    /**
     * x, y, width, height and fill map to cases 1 to 5 in the switch of square.
     */
    public static short[] GETMAP$javafx$scene$shape$Rectangle() {
        return MAP$javafx$scene$shape$Rectangle == null
                ? (MAP$javafx$scene$shape$Rectangle = FXBase.makeInitMap$(Rectangle.VCNT$(),
                new int[]{Rectangle.VOFF$x, Rectangle.VOFF$y, Rectangle.VOFF$width, Rectangle.VOFF$height,
                        Rectangle.VOFF$fill})) : MAP$javafx$scene$shape$Rectangle;
    }

    /**
     * This constructor skips initialization; Main's object literal runs it.
     */
    public Maze(boolean dummy) {
        super(dummy);
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
