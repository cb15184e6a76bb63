/*
 * Empty marker type for response bodies, implemented by TypedResponseBody.
 */
package net.rentarex;

public interface ResponseBody
{
}
