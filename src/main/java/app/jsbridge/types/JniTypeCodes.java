package app.jsbridge.types;

import androidx.collection.ArrayMap;

/**
 * Maps a Java type to the one-letter code listed below: lowercase for primitives, uppercase for
 * their boxed classes, and 'T' for String.
 */
public class JniTypeCodes {
  public static ArrayMap<Class,Character> typeCodes;
  public static synchronized char getTypeCode(Class type) {
    // The map is built on the first call and reused afterwards.
    if (typeCodes==null) {
      //b byte signed 8 bits jbyte
      //B Byte signed 8 bits jbyte
      //s short signed 16 bits jshort
      //S Short signed 16 bits jshort
      //l long signed 64 bits jlong
      //L Long signed 64 bits jlong
      //c char unsigned 16 bits jchar
      //C Character unsigned 16 bits jchar
      //z boolean unsigned 8 bits jboolean
      //Z Boolean unsigned 8 bits jboolean
      //i int signed 32 bits jint
      //I Integer signed 32 bits jint
      //d double signed 64 bits jdouble
      //D Double signed 64 bits jdouble
      //f float signed 32 bits jfloat
      //F Float signed 32 bits jfloat
      //T String
      typeCodes=new ArrayMap<>();
      typeCodes.put(byte.class,'b');
      typeCodes.put(Byte.class,'B');
      typeCodes.put(short.class,'s');
      typeCodes.put(Short.class,'S');
      typeCodes.put(long.class,'l');
      typeCodes.put(Long.class,'L');
      typeCodes.put(char.class,'c');
      typeCodes.put(Character.class,'C');
      typeCodes.put(boolean.class,'z');
      typeCodes.put(Boolean.class,'Z');
      typeCodes.put(int.class,'i');
      typeCodes.put(Integer.class,'I');
      typeCodes.put(double.class,'d');
      typeCodes.put(Double.class,'D');
      typeCodes.put(float.class,'f');
      typeCodes.put(Float.class,'F');
      typeCodes.put(String.class,'T');
    }
    // Any type not listed, such as arrays or other objects, yields char 0, so callers must treat 0
    // as "no code".
    return typeCodes.containsKey(type)?typeCodes.get(type):0;
  }

}
