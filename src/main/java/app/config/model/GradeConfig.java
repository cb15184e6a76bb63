/*
 * Holds a grade read from grade, which the constructor sets to 3.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class GradeConfig {
    @SerializedName("grade")
    private final int grade;

    public GradeConfig() {
        this.grade = 3;
    }

    public final int getGrade() {
        return this.grade;
    }
}
