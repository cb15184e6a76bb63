package app.epub.html;

import app.lib.Factory;

public class SharedFactoryHolder {
   /**
    * One instance, created at class load and shared by every caller.
    */
   public static final Factory factory = new Factory();
   /** The same schema, under the name the parsers set it by. */
   public static final Factory schema = factory;
}
