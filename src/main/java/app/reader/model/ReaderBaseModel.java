/*
 * Empty base model class that declares no fields or methods.
 */
package app.reader.model;

public class ReaderBaseModel {
}
