/**
 * Numeric helpers for the readouts and the plots.
 */
public class MaestroA {

	/**
	 * value rounded to n decimal places; a half rounds up.
	 */
	public static double rounder(double value, int n) {
		double scale = Math.pow(10.0, n);
		return Math.floor(value * scale + 0.5) / scale;
	}

	/**
	 * Maps value linearly from [min, max] onto the pixels pixelAtMin to pixelAtMax.
	 */
	public static double mapper(double value, double pixelAtMax, double pixelAtMin, double max,
			double min) {
		return pixelAtMin + (value - min) * (pixelAtMax - pixelAtMin) / (max - min);
	}

	/**
	 * Clamps every entry of data into [min, max], in place.
	 */
	public static void confiner(double[] data, double max, double min) {
		for (int i = 0; i < data.length; i++) {
			if (data[i] > max) data[i] = max;
			if (data[i] < min) data[i] = min;
		}
	}

	public static double getMax(double[] data) {
		double max = data[0];
		for (int i = 1; i < data.length; i++) {
			if (data[i] > max) max = data[i];
		}
		return max;
	}

	public static double getMin(double[] data) {
		double min = data[0];
		for (int i = 1; i < data.length; i++) {
			if (data[i] < min) min = data[i];
		}
		return min;
	}
}
