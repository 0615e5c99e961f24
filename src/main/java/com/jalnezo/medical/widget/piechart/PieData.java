/*
 * Holds a slice's value and colour. PieChart treats a negative value as zero and uses the colour
 * as the arc paint colour.
 */
package com.jalnezo.medical.widget.piechart;

/**
 * One slice of a {@link PieChart}: its value (the slices' values are shares of their sum) and its
 * colour.
 */
public class PieData {

    private float value;
    private int color;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
