package app.config.model;

import b.j.d.w.b_2;

public final class IntegerConfig {
    @b_2("enable")
    private Integer enable;

    public IntegerConfig(){
        this(null, 1);
    }

    public IntegerConfig(Integer num, int i) {
        if ((i & 1) != 0) {
            num = null;
        }
        this.enable = num;
    }

    /**
     * May be null, and null is not the same as 0, so check it before unboxing.
     */
    public Integer getEnable() {
        return this.enable;
    }
}
