package app.model;

import androidx.databinding.BaseObservable;

/**
 * One bar of a bar graph: its label, value and value label, the largest value of the graph
 * (maxValue) and the bar's full height in pixels (maxHeight). update(id) tells the bound views that
 * the property id changed.
 */
public class BarItemData extends BaseObservable {
    public String label;
    public String valueLabel;
    public String contentDescription;
    public float value;
    public float maxValue;
    public float progressValue;
    public int maxHeight;
    public int type;
    public int count;
    public boolean selected;

    public void update(int propertyId) {
        notifyPropertyChanged(propertyId);
    }
}
