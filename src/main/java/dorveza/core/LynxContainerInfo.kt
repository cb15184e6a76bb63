package dorveza.core

import com.lynx.tasm.behavior.Behavior

/** What the host app adds to every Lynx container: the behaviors (native element kinds) it knows. */
class LynxContainerInfo(val behaviors: List<Behavior>)
