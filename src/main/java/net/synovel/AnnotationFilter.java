/*
 * A Gson exclusion strategy that filters fields by annotation. In legacy mode it skips fields
 * marked LegacyExclude, otherwise fields marked Exclude. In both modes it skips any field whose
 * Param value is not BODY. It never skips a class.
 */
package net.synovel;

import app.rpc.annotation.Exclude;
import app.rpc.annotation.LegacyExclude;
import app.rpc.annotation.Param;
import app.rpc.converter.ParamType;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class AnnotationFilter implements ExclusionStrategy
{

	public boolean				mLegacyMode;

	public AnnotationFilter(final boolean legacyMode)
	{
		this.mLegacyMode = legacyMode;
	}

	@Override
	public boolean shouldSkipClass(final Class<?> fila)
	{
		return false;
	}

	@Override
	public boolean shouldSkipField(final FieldAttributes fila)
	{
		if (this.mLegacyMode)
		{
			if (fila.getAnnotation(LegacyExclude.class) != null)
			{
				return true;
			}
		} else
		{
			if (fila.getAnnotation(Exclude.class) != null)
			{
				return true;
			}
		}
		if (fila.getAnnotation(Param.class) != null
				&& fila.getAnnotation(Param.class).value() != ParamType.BODY)
		{
			return true;
		}
		return false;
	}
}
