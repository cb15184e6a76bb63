package app.epub.model;

import java.util.ArrayList;
import java.util.List;

/** An entry of the table of contents: its title, the file and anchor it points to, its children. */
public class NavPoint {
    public String title;
    public Resource resource;
    public String fragment;
    public final List<NavPoint> children = new ArrayList<>();
}
