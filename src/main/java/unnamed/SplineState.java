/*
 * A plain data holder with no methods; callers set and read the four coefficient fields directly.
 */
package unnamed;

/**
 * The coefficients of a cubic a·t³ + b·t² + c·t + d (OwnWorldComparator.computeCubicCoefficients).
 */
public class SplineState {
	float a;
	float b;
	float c;
	float d;
}
