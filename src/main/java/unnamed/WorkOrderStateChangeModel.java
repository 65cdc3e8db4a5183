package unnamed;

/**
 * Argument of IWorkOrderStateChangeEvent.onEvent.
 */
public class WorkOrderStateChangeModel {
}
