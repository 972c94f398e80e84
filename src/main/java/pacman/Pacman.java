package pacman;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.PseudoVariables;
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

import javafx.scene.CustomNode;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

/**
 * The player's figure in the maze.
 */
@Public
public class Pacman extends CustomNode implements FXObject {
    public static int VCNT$ = -1;
    public static int VOFF$maze = 0;
    public static int VOFF$row = 1;
    public static int VOFF$column = 2;
    /**
     * Bit i is set once variable i of this class has been assigned: maze, row, column.
     */
    int VFLGS$0 = 0;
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
    @PublicReadable
    @ScriptPrivate
    @SourceName("column")
    public DoubleVariable loc$column;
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
    static short[] MAP$javafx$scene$image$ImageView;

    static {
        // As in Ghost, the image is read beside the class; without a directory the path is taken
        // relative to the working directory.
        try {
            String file = PseudoVariables.get__FILE__(Class.forName("pacman.Pacman"));
            String dir = file != null ? PseudoVariables.get__DIR__(file) : null;
            set$__DIR__(dir != null ? dir : "");
            set$START_ROW(23.0);
            set$START_COLUMN(13.0);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Puts the figure back on its start cell.
     */
    @Protected
    public void init() {
        Pacman receiver$ = this;
        set$row(get$START_ROW());
        set$column(get$START_COLUMN());
    }

    /**
     * The view follows the figure through Maze.computeX and Maze.computeY, as a ghost's does.
     */
    @Protected
    public Node create() {
        Pacman receiver$ = this;
        ImageView view = new ImageView(true);
        view.addTriggers$();
        int viewCount = view.count$();
        short[] viewMap = GETMAP$javafx$scene$image$ImageView();
        for (int viewVar = 0; viewVar < viewCount; viewVar++) {
            switch (viewMap[viewVar]) {
                case 1:
                    {
                        view.loc$x()
                                .bind(false,
                                FloatVariable.make(false, new _SBECL(0, loc$column(), null, null, 1),
                                new DependencySource[0]));
                        break;
                    }
                case 2:
                    {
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
     * The offsets follow CustomNode's, in the order of the cases -3 to -1 below and of the flag
     * bits.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = CustomNode.VCNT$() + 3;
            VOFF$maze = VCNT$ - 3;
            VOFF$row = VCNT$ - 2;
            VOFF$column = VCNT$ - 1;
        }
        return VCNT$;
    }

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
        $maze = varNewValue$;
        VFLGS$0 |= 1;
        return $maze;
    }

    @PublicInitable
    @ScriptPrivate
    public ObjectVariable<Maze> loc$maze() {
        return ObjectVariable.make($maze);
    }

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
        loc$column = (VFLGS$0 & 4) != 0 ? DoubleVariable.make($column) : DoubleVariable.make();
        return loc$column;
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

    @Override
    public boolean isInitialized$(int varNum$) {
        // Indices below this class's first variable belong to CustomNode and are passed up.
        int varLocalNum$ = varNum$ - (VCNT$ - 3);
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
            case -3:
                if ((VFLGS$0 & 1) == 0) {
                    set$maze($maze);
                }
                return;
            case -2:
                if ((VFLGS$0 & 2) == 0) {
                    if (loc$row != null) {
                        loc$row.setDefault();
                    } else {
                        set$row($row);
                    }
                }
                return;
            case -1:
                if ((VFLGS$0 & 4) == 0) {
                    if (loc$column != null) {
                        loc$column.setDefault();
                    } else {
                        set$column($column);
                    }
                }
                return;
            default:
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
            case -3:
                return loc$maze();
            case -2:
                return loc$row();
            case -1:
                return loc$column();
            default:
                return super.loc$(varNum$);
        }
    }

    /**
     * x, y and image map to cases 1, 2 and 3 in the switch of create.
     */
    public static short[] GETMAP$javafx$scene$image$ImageView() {
        return MAP$javafx$scene$image$ImageView == null
                ? (MAP$javafx$scene$image$ImageView = FXBase.makeInitMap$(ImageView.VCNT$(),
                new int[]{ImageView.VOFF$x, ImageView.VOFF$y, ImageView.VOFF$image})) : MAP$javafx$scene$image$ImageView;
    }

    /**
     * This constructor skips initialization; the maze's object literal runs it.
     */
    public Pacman(boolean dummy) {
        super(dummy);
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bound expressions: id 0 turns the column into the screen x, id 1 the row into the screen y.
     */
    private static class _SBECL<T> extends SBECL<T> {
        public void compute() {
            switch (id) {
                case 0:
                    pushValue((float) Maze.computeX(((DoubleLocation) arg$0).getAsDouble()));
                    break;
                case 1:
                    pushValue((float) Maze.computeY(((DoubleLocation) arg$0).getAsDouble()));
                    break;
                default:
                    break;
            }
        }

        private _SBECL(int id, Object arg$0, Object arg$1, Object[] moreArgs, int dependents) {
            super(id, arg$0, arg$1, moreArgs, dependents);
        }
    }
}
