/**
 * The summary's plot of |Gamma| against frequency for solution 2. GraphCanvas draws it from the
 * data handed to plot.
 */
public class NewGraphCanvasB extends GraphCanvas {

	public NewGraphCanvasB(StateVars state) {
	}
}
