package net.synovel;

import app.rpc.annotation.Exclude;
import app.rpc.annotation.LegacyExclude;
import app.rpc.annotation.Param;
import app.rpc.converter.ParamType;
import b.j.d.a;
import b.j.d.b_2;

public class AnnotationFilter implements a
{

	public boolean				mLegacyMode;

	public AnnotationFilter(final boolean legacyMode)
	{
		this.mLegacyMode = legacyMode;
	}

	@Override
	public boolean b(final Class<?> fila)
	{
		return false;
	}

	/**
	 * True means skip: fila.a has the exclude annotation for the current mode, or a Param whose
	 * value is anything but BODY.
	 */
	@Override
	public boolean a(final b_2 fila)
	{
		if (this.mLegacyMode)
		{
			if (fila.a.getAnnotation(LegacyExclude.class) != null)
			{
				return true;
			}
		} else
		{
			if (fila.a.getAnnotation(Exclude.class) != null)
			{
				return true;
			}
		}
		if (fila.a.getAnnotation(Param.class) != null
				&& fila.a.getAnnotation(Param.class).value() != ParamType.BODY)
		{
			return true;
		}
		return false;
	}
}
