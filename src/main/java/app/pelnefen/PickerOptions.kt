package app.pelnefen

/** The time pickers' options are the one WheelTimeConfig that the age-gate pages fill. */
typealias PickerOptions = WheelTimeConfig
