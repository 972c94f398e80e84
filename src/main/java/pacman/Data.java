/*
 * Enumerates the kinds of maze cell, each with a numeric code.
 */
package pacman;

public enum Data {
	Wall(0),
	Point(1),
	BonusPoint(2),
	Empty(3);
	
	public final int value;
	private Data(int v) {
		value = v;
	}
}
