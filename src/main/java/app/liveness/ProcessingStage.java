/*
 * The two processing stages, normal and near, stored in DetectionState.stage.
 */
package app.liveness;

public enum ProcessingStage {
    eFL_ProcessingStage_Normal,
    eFL_ProcessingStage_Near
}
