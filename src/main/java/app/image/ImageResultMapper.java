package app.image;

public class ImageResultMapper implements x.a.f0.o<b.c.c1.i.a, b.c.a.k.e_2> {
    @Override
    public b.c.a.k.e_2 apply(b.c.c1.i.a imageReference) throws Exception {
        // Maps each reference one-to-one to a new b.c.a.k.e_2, with no filtering or null check.
        return new b.c.a.k.e_2(imageReference);
    }
}
