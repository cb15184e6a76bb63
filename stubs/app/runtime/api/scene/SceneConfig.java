// Stand-in for the Pia web runtime SDK's scene a page is opened in (app.runtime.api.scene), written from its callers, which only hold it.
package app.runtime.api.scene;

public class SceneConfig {
}
