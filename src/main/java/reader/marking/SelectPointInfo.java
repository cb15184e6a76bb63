/*
 * Records a press point: its coordinates, the paragraph index, the character offset within that
 * paragraph and the nearby whole word; the numbers default to 0 and the word to null.
 */
package reader.marking;

public class SelectPointInfo {
    //按下坐标在段落text内的相对索引
    public int offsetInPara;
    //按下坐标附近的整词
    public String word;
    public float pointX;
    public float pointY;

    //点击处的段落索引
    public int paraIndex;

    @Override
    public String toString() {
        return "SelectPointInfo{" +
                "x=" + pointX +
                ", y=" + pointY +
                ", paraIndex=" + paraIndex +
                ", offsetInPara=" + offsetInPara +
                ", word='" + word + '\'' +
                '}';
    }
}
