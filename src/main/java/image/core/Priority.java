/*
 * Three priorities ordered LOW, MEDIUM, HIGH by declaration, with a helper returning the higher of
 * two.
 */
package image.core;

import androidx.annotation.Nullable;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH;

    /**
     * A null argument yields the other one, so two nulls give null.
     */
    public static Priority getHigherPriority(@Nullable Priority p1, @Nullable Priority p2){
        if(p1 == null){
            return p2;
        }else if(p2 == null){
            return p1;
        }
        // Compares declaration order LOW 0, MEDIUM 1, HIGH 2: HIGH against LOW returns HIGH, and
        // equal priorities return p2.
        if(p1.ordinal() > p2.ordinal()){
            return p1;
        }
        return p2;
    }
}
