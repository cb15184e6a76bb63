/*
 * Describes which files to remove from app storage, read from JSON through Gson: server rules with
 * an expiry in days, and user rules that may remove a whole folder. DEFAULT is built once in the
 * static block, with clear type 0 and no server rules. It turns on user clearing with two rules
 * for the cache folder, one for inner storage and one for outer. Instances made by Gson have null
 * lists for absent keys, while DEFAULT's lists are empty.
 */
package app.config4;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class DiskClearConfig {

    public static DiskClearConfig DEFAULT;


    static {
        // DEFAULT is assigned before its fields are filled, so the writes through DEFAULT and
        // through diskClearConfig below reach the same object, and all of them finish while the
        // class initializes.
        DiskClearConfig diskClearConfig = new DiskClearConfig();
        DEFAULT = diskClearConfig;
        diskClearConfig.clearType = 0;
        diskClearConfig.clearDirRules = new ArrayList<>();
        DEFAULT.userClearEnable = true;
        // Both rules target "/cache" and remove the whole folder, differing only in innerDir;
        // their suffix lists are empty rather than null, and the inner rule comes first in the
        // list.
        List<UserClearDirRule> userClearDirRules = new ArrayList<>();
        UserClearDirRule clearDirRule1 = new UserClearDirRule();
        clearDirRule1.innerDir = true;
        clearDirRule1.relativePath = "/cache";
        clearDirRule1.removeWholeDir = true;
        clearDirRule1.fileSuffixList = new ArrayList<>();

        UserClearDirRule clearDirRule2 = new UserClearDirRule();
        clearDirRule2.innerDir = false;
        clearDirRule2.relativePath = "/cache";
        clearDirRule2.removeWholeDir = true;
        clearDirRule2.fileSuffixList = new ArrayList<>();

        userClearDirRules.add(clearDirRule1);
        userClearDirRules.add(clearDirRule2);
        DEFAULT.userClearDirRules = userClearDirRules;
    }

    /**
     * 清除哪些文件
     */
    @SerializedName("clear_dir_rules")
    private List<ClearDirRule> clearDirRules;

    /**
     * 清除类型
     */
    @SerializedName("clear_type")
    private int clearType;

    /**
     * 用户清除的规则
     */
    @SerializedName("user_clear_dir_rules")
    private List<UserClearDirRule> userClearDirRules;

    /**
     * 用户清除的规则 是否打开
     */
    @SerializedName("user_clear_enable")
    private boolean userClearEnable;

    public List<ClearDirRule> getClearDirRules() {
        return clearDirRules;
    }

    public int getClearType() {
        return clearType;
    }

    public List<UserClearDirRule> getUserClearDirRules() {
        return userClearDirRules;
    }

    @Override
    public String toString() {
        // Includes userClearEnable, which has no getter, so this text is the only place the class
        // exposes that flag.
        return "DiskClearConfig{" +
                "clearType=" + clearType +
                ", clearDirRules=" + clearDirRules +
                ", userClearEnable=" + userClearEnable +
                ", userClearDirRules=" + userClearDirRules +
                '}';
    }

    /**
     * Holds one server rule: a folder given by relativePath in inner or outer storage, an expiry
     * in days and optional file suffixes. Absent keys leave expiredDay at 0 and the path and list
     * null.
     */
    public static class ClearDirRule {

        /**
         * 是否应用的内部存储
         */
        @SerializedName("inner_dir")
        private boolean innerDir;

        /**
         * 路径 比如 "/json"
         */
        @SerializedName("relative_path")
        private String relativePath;

        /**
         * 文件过期时间
         */
        @SerializedName("expired_day")
        private int expiredDay;

        /**
         * 特定文件后缀名
         */
        @SerializedName("file_suffix_list")
        private List<String> fileSuffixList;

        public int getExpiredDay() {
            return expiredDay;
        }

        public List<String> getFileSuffixList() {
            return fileSuffixList;
        }

        public String getRelativePath() {
            return relativePath;
        }

        public boolean isInnerDir() {
            return innerDir;
        }

        @Override
        public String toString() {
            return "ClearDirRule{" +
                    "innerDir=" + innerDir +
                    ", relativePath='" + relativePath + '\'' +
                    ", expiredDay=" + expiredDay +
                    ", fileSuffixList=" + fileSuffixList +
                    '}';
        }
    }

    /**
     * Holds one user rule; unlike ClearDirRule it has no expiry but adds removeWholeDir, which is
     * true in both DEFAULT rules.
     */
    public static class UserClearDirRule {

        /**
         * 是否清除内部存储
         */
        @SerializedName("inner_dir")
        private boolean innerDir;

        /**
         * 路径 比如 "/json"
         */
        @SerializedName("relative_path")
        private String relativePath;
        /**
         * 是否移除整个小文件夹的
         */
        @SerializedName("remove_whole_dir")
        private boolean removeWholeDir;

        /**
         * 特定文件后缀名
         */
        @SerializedName("file_suffix_list")
        private List<String> fileSuffixList;

        public List<String> getFileSuffixList() {
            return fileSuffixList;
        }

        public String getRelativePath() {
            return relativePath;
        }

        public boolean isInnerDir() {
            return innerDir;
        }

        public boolean isRemoveWholeDir() {
            return removeWholeDir;
        }

        @Override
        public String toString() {
            // Builds the text with a StringBuilder and wraps relativePath in single quotes, so a
            // null path prints as 'null'.
            final StringBuilder sb = new StringBuilder("UserClearDirRule{");
            sb.append("innerDir=").append(innerDir);
            sb.append(", relativePath='").append(relativePath).append('\'');
            sb.append(", removeWholeDir=").append(removeWholeDir);
            sb.append(", fileSuffixList=").append(fileSuffixList);
            sb.append('}');
            return sb.toString();
        }
    }
}
