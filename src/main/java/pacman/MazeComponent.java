/*
 * Lets any maze cell object report which kind of cell it is.
 */
package pacman;

public interface MazeComponent {
	public Data getType();
}
