/**
 * The summary's plot of |Gamma| against frequency for solution 1. GraphCanvas draws it from the
 * data handed to plot.
 */
public class NewGraphCanvas extends GraphCanvas {

	public NewGraphCanvas(StateVars state) {
	}
}
