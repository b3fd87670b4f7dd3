/*
 * Chart item that is comparable to other entries and exposes a float value.
 */
package app.usage2;

public interface ChartEntry extends Comparable<ChartEntry> {
   float getValue();
}
