/*
 * Holds the maze as a 31 by 28 grid of cell components, created all empty and then filled through
 * the set methods. Walls and empties are two shared static instances, while setPoint stores
 * whatever component the caller supplies. movePossible checks a one-step move against walls, the
 * grid edges and the side tunnel on row 14, and toString prints each cell's numeric code.
 */
package pacman;

public class MazeData {
	public static int NR_ROWS = 31;
	public static int NR_COLUMNS = 28;

	/**
	 * Indexed as data[row][column]; the constructor fills every cell, so no entry is ever null.
	 */
	private MazeComponent[][] data;

	/**
	 * One shared wall and one shared empty object serve every cell of that kind in every grid.
	 */
	private static final MazeComponent wall = new MazeComponent() {

		public Data getType() {
			return Data.Wall;
		};
	};

	private static final MazeComponent empty = new MazeComponent() {

		public Data getType() {
			return Data.Empty;
		};
	};

	public MazeData() {
		// The grid size is read from NR_ROWS and NR_COLUMNS when the grid is created.
		data = new MazeComponent[NR_ROWS][NR_COLUMNS];

		for (int r = 0; r < NR_ROWS; r++) {
			for (int c = 0; c < NR_COLUMNS; c++) {
				data[r][c] = empty;
			}
		}
	}

	public void setWall(final int row, final int column) {
		// The bounds assert runs only when assertions are enabled; otherwise a bad index surfaces
		// as an array index exception.
		assert row >= 0 && row < NR_ROWS && column >= 0 && column < NR_COLUMNS : "row: " + row + ", column: " + column;
		data[row][column] = wall;
	}

	public void setEmpty(final int row, final int column) {
		assert row >= 0 && row < NR_ROWS && column >= 0 && column < NR_COLUMNS : "row: " + row + ", column: " + column;
		data[row][column] = empty;
	}

	public void setPoint(final int row, final int column,
			final MazeComponent c) {
		assert row >= 0 && row < NR_ROWS && column >= 0 && column < NR_COLUMNS : "row: " + row + ", column: " + column;
		data[row][column] = c;
	}

	public MazeComponent getData(final int row, final int column) {
		assert row >= 0 && row < NR_ROWS && column >= 0 && column < NR_COLUMNS : "row: " + row + ", column: " + column;
		return data[row][column];
	}

	public boolean movePossible(final int row, final int column, final Direction d) {
		assert row >= 0 && row < NR_ROWS && column >= 0 && column < NR_COLUMNS : "row: " + row + ", column: " + column;
		final int newRow = row + d.row;
		final int newColumn = column + d.column;
		// Row 14 wraps at both edges: moving left from (14, 0) gives column -1, and moving right
		// from (14, 27) gives column 28, and both are allowed without a grid lookup.
		if (newRow == 14 && (newColumn == -1 || newColumn == NR_COLUMNS)) {
			// Tunnel
			return true;
		}
		// Any other target outside the grid is refused before the array is read, so no
		// out-of-range index reaches it.
		return newRow >= 0 && newRow < NR_ROWS && newColumn >= 0 && newColumn < NR_COLUMNS &&
				data[newRow][newColumn].getType() != Data.Wall;
	}

	@Override
	public String toString() {
		String erg = "";
		for (int r = 0; r < NR_ROWS; r++) {
			for (int c = 0; c < NR_COLUMNS; c++) {
				// Each row prints as codes separated by spaces, for example a wall then an empty
				// cell gives "0 3 ", followed by a newline.
				erg += data[r][c].getType().value + " ";
			}
			erg += "\n";
		}
		return erg;
	}
}
