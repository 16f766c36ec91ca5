package face.model;

/**
 * The steps of a liveness capture that the configuration can switch on (its ranges), also read
 * under the names filter.RangeType and filters.FilterType. They travel in a parcel as ordinals,
 * so the order of the constants is part of the format.
 */
public enum StepType {
    SUCCESS_STEP,
    ONBOARDING_STEP
}
