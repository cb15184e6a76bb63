/*
 * Serializable base class with no fields and serialVersionUID fixed at 0.
 */
package app.lorderex.layer.model;

import java.io.Serializable;

public class LayerModelBase implements Serializable {

    private static final long serialVersionUID = 0L;

}
