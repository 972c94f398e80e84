/*
 * Builds and starts the game at launch: javafx$run$ creates a Maze whose data is a fresh MazeData,
 * then a non-resizable Stage titled "Pacman!" holding a black Scene whose only content is that
 * maze, and finally starts a new game on the maze. The maze and stage are kept in static fields
 * with get$/set$/loc$ accessors, so later code reads the same instances. Each object is filled by
 * one pattern: add triggers, walk every variable index setting chosen ones and applying defaults
 * to the others, then call complete$. The Scene must be built after the maze is stored, since its
 * content reads the maze back through get$maze.
 */
package pacman;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

@Public
public class Main extends FXBase implements FXObject {

    /**
     * Cached variable count; -1 means it has not been computed yet.
     */
    public static int VCNT$ = -1;

    @Static
    @ScriptPrivate
    @SourceName("maze")
    public static Maze $maze = null;

    @Static
    @ScriptPrivate
    @SourceName("stage")
    public static Stage $stage = null;

    /**
     * Lazily built index maps that tell the literal loops in javafx$run$ which variable each index
     * is; null until first use.
     */
    static short[] MAP$javafx$scene$Scene;
    static short[] MAP$javafx$stage$Stage;

    @Static
    @Public
    public static Object javafx$run$(Sequence<? extends String> arg) {
        // Each object literal sets its explicitly initialized variables and applies defaults to the rest
        Maze mazeLiteral = new Maze(true);
        // Triggers are added before any variable is set, and complete$ runs only after every index
        // has been visited, so each variable is either set or defaulted exactly once.
        mazeLiteral.addTriggers$();
        int mazeVarCount = mazeLiteral.count$();
        int dataOffset = Maze.VOFF$data;
        for (int i = 0; i < mazeVarCount; i++) {
            // Only the data variable gets an explicit value; every other Maze variable falls back
            // to its default.
            if (i == dataOffset) {
                mazeLiteral.set$data(new MazeData());
            } else {
                mazeLiteral.applyDefaults$(i);
            }
        }
        mazeLiteral.complete$();
        // The maze is stored before the Stage is built, because the Scene content step below reads
        // it back through get$maze.
        set$maze(mazeLiteral);

        Stage stageLiteral = new Stage(true);
        stageLiteral.addTriggers$();
        int stageVarCount = stageLiteral.count$();
        // The map returned here makes each stage index yield 1, 2 or 3 for title, resizable and
        // scene, in the order their offsets are passed in GETMAP$javafx$stage$Stage; any other
        // value sends that index to applyDefaults$.
        short[] stageMap = GETMAP$javafx$stage$Stage();
        for (int j = 0; j < stageVarCount; j++) {
            switch (stageMap[j]) {
                case 1:
                    {
                        stageLiteral.set$title("Pacman!");
                        break;
                    }
                case 2:
                    {
                        stageLiteral.set$resizable(false);
                        break;
                    }
                case 3:
                    {
                        // The Scene is built completely, with its own trigger, set-or-default and
                        // complete$ steps, before it is assigned to the stage.
                        Scene sceneLiteral = new Scene(true);
                        sceneLiteral.addTriggers$();
                        int sceneVarCount = sceneLiteral.count$();
                        short[] sceneMap = GETMAP$javafx$scene$Scene();
                        for (int k = 0; k < sceneVarCount; k++) {
                            switch (sceneMap[k]) {
                                case 1:
                                    {
                                        sceneLiteral.set$fill(Color.get$BLACK());
                                        break;
                                    }
                                case 2:
                                    {
                                        // The scene is sized to the grid plus a margin on both
                                        // sides: 28 columns of GRID_SIZE each plus twice xOffset,
                                        // and the height below is 31 rows plus twice yOffset.
                                        sceneLiteral.set$width(MazeData.NR_COLUMNS * Maze.get$GRID_SIZE()
                                                + 2 * Maze.get$xOffset());
                                        break;
                                    }
                                case 3:
                                    {
                                        sceneLiteral.set$height(MazeData.NR_ROWS * Maze.get$GRID_SIZE()
                                                + 2 * Maze.get$yOffset());
                                        break;
                                    }
                                case 4:
                                    {
                                        // The content sequence is replaced as a whole with a
                                        // one-element sequence holding just the maze, so the maze
                                        // is the only node shown.
                                        SequenceVariable variable = sceneLiteral.loc$content();
                                        ObjectArraySequence<Node> contentBuilder = new ObjectArraySequence(1,
                                                TypeInfo.getTypeInfo());
                                        contentBuilder.add(get$maze());
                                        variable.setAsSequence(contentBuilder);
                                        break;
                                    }
                                default:
                                    sceneLiteral.applyDefaults$(k);
                                    break;
                            }
                        }
                        sceneLiteral.complete$();
                        stageLiteral.set$scene(sceneLiteral);
                        break;
                    }
                default:
                    stageLiteral.applyDefaults$(j);
                    break;
            }
        }
        // complete$ closes the stage literal only after all its variables, including the finished
        // scene, are in place; the stage is then kept in the static field.
        stageLiteral.complete$();
        set$stage(stageLiteral);

        // The game is started only after the stage and scene exist, and is skipped if no maze was
        // stored.
        if (get$maze() != null) {
            get$maze().startNewGame();
        }
        // The launch step hands no result back to its caller.
        return null;
    }

    /**
     * Main declares no variables of its own, so its count is the base count plus 0; it is computed
     * once and then read from the cache.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 0;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    @Static
    @ScriptPrivate
    public static Maze get$maze() {
        return $maze;
    }

    @Static
    @ScriptPrivate
    public static Maze set$maze(Maze newValue) {
        $maze = newValue;
        return newValue;
    }

    @Static
    @ScriptPrivate
    public static ObjectVariable<Maze> loc$maze() {
        // Wraps the current maze value in a new variable object rather than sharing the static
        // field itself.
        return ObjectVariable.make($maze);
    }

    @Static
    @ScriptPrivate
    public static Stage get$stage() {
        return $stage;
    }

    @Static
    @ScriptPrivate
    public static Stage set$stage(Stage newValue) {
        $stage = newValue;
        return newValue;
    }

    @Static
    @ScriptPrivate
    public static ObjectVariable<Stage> loc$stage() {
        return ObjectVariable.make($stage);
    }

    /**
     * Builds the Scene map on first call from the offsets of fill, width, height and content,
     * whose order fixes cases 1 to 4 in javafx$run$; later calls return the cached array.
     */
    public static short[] GETMAP$javafx$scene$Scene() {
        return MAP$javafx$scene$Scene == null
                ? (MAP$javafx$scene$Scene = FXBase.makeInitMap$(Scene.VCNT$(),
                new int[]{Scene.VOFF$fill, Scene.VOFF$width, Scene.VOFF$height, Scene.VOFF$content}))
                : MAP$javafx$scene$Scene;
    }

    /**
     * Same lazy caching for Stage, with title, resizable and scene giving cases 1 to 3.
     */
    public static short[] GETMAP$javafx$stage$Stage() {
        return MAP$javafx$stage$Stage == null
                ? (MAP$javafx$stage$Stage = FXBase.makeInitMap$(Stage.VCNT$(),
                new int[]{Stage.VOFF$title, Stage.VOFF$resizable, Stage.VOFF$scene})) : MAP$javafx$stage$Stage;
    }

    /**
     * Runs the standard setup order for a plain Main instance: triggers, then defaults, then
     * completion.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * The no-argument constructor fully initializes the object.
     */
    public Main() {
        this(false);
        initialize$();
    }

    /**
     * The boolean constructor only calls the base constructor and skips initialize$, so the caller
     * must run the setup steps itself.
     */
    public Main(boolean dummy) {
        super(dummy);
    }

}
