/*
 * Holds the app's custom permission names as string constants that code can reference.
 */
package es.no2.basketmania;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="es.no2.basketmania.permission.C2D_MESSAGE";
        public static final String CDM_REGISTERED_TOKEN="es.no2.basketmania.permission.CDM_REGISTERED_TOKEN";
    }
}
