package pacman;

public enum Direction {
	UP(-1, 0),
	DOWN(1, 0),
	LEFT(0, -1),
	RIGHT(0, 1);

	/**
	 * The step one move in this direction adds to the row and to the column.
	 */
	public final int row;
	public final int column;
	private Direction(int r, int c) {
		row = r;
		column = c;
	}
}
