/*
 * Holds a route's number and the colour its chip is drawn in.
 */
package d.b.b.e.a.g.e

class Route(val number: Int, val color: Int)
