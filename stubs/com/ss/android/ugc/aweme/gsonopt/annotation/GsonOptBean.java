// Stands in for the Gson optimiser's marker annotation (com.ss.android.ugc.aweme.gsonopt.annotation),
// which no registry serves: it marks a model class; Gson reads such classes as usual.
package com.ss.android.ugc.aweme.gsonopt.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface GsonOptBean {
}
