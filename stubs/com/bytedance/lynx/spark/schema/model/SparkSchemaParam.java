// Stand-in for com.bytedance.lynx.spark.schema.model.SparkSchemaParam (the hybrid container's schema parameters: fields marked @SchemaField, read from a page URL), written from its callers.
package com.bytedance.lynx.spark.schema.model;

public abstract class SparkSchemaParam {
}
