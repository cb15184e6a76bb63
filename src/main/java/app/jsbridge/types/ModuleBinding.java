/*
 * Holder that pairs a module class with a target object and a name. toString joins "[", the
 * class's simple name, " - ", moduleName and "]" through AppUtils helpers, so moduleClass must not
 * be null.
 */
package app.jsbridge.types;

import app.util2.AppUtils;

import com.bytedance.vmsdk.jsbridge.JSModule;

public class ModuleBinding {
  public Class<? extends JSModule> moduleClass;
  public Object target;
  public String moduleName;

  @Override
  public String toString() {
    return AppUtils.buildTwoStrings( AppUtils.newBuilderWithText("[").append(moduleClass.getSimpleName()).append(" - ") ,moduleName,"]");
  }
}
