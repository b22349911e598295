// Stand-in for the 360-camera SDK type ProjectSwitcher.
package internal.media.core.player.engine.project.session;

public interface ProjectSwitcher {
    void switchProject(app.player.video.ProjectParams projectParams, app.player.video.ProjectParams oldProjectParams);
}
