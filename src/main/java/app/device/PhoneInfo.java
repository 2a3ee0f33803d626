/*
 * A value holding a phone model and Android version. Its equality treats a version of "0" on the
 * other object as a wildcard.
 */
package app.device;

public class PhoneInfo {
    public String model;
    public String androidVersion;

    public PhoneInfo(String model, String androidVersion) {
        this.model = model;
        this.androidVersion = androidVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }

        // Only objects of exactly the PhoneInfo class can be equal. Argument order matters: (A,
        // "9") equals (A, "0"), but (A, "0") compared with (A, "9") is false.
        if (o.getClass() == PhoneInfo.class) {
            PhoneInfo another = (PhoneInfo) o;
            if (another.androidVersion.equals("0")) {
                return another.model.equals(this.model);
            } else {
                return another.model.equals(this.model) && another.androidVersion.equals(this.androidVersion);
            }
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "Phone{" +
                "name='" + model + '\'' +
                ", androidVerison='" + androidVersion + '\'' +
                '}';
    }

}
