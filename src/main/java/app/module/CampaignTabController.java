package app.module;

/**
 * The module's campaign tab in the main tab bar: told when the main activity puts the module's own
 * view in place of the normal tab.
 */
public interface CampaignTabController {
    void setCustomTabShown(boolean shown);
}
