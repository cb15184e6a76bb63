// Stand-in for com.bytedance.lynx.spark.schema.model.SparkSchemaParam (the hybrid container's schema parameters: fields marked @SchemaField, read from a page URL), written from its callers.
package com.bytedance.lynx.spark.schema.model;

import lib.common.spark.kit.engine.ContainerType;

public abstract class SparkSchemaParam {
    /** The engine the page runs on. */
    public ContainerType engineType;

    public SparkSchemaParam(ContainerType engineType) {
        this.engineType = engineType;
    }
}
