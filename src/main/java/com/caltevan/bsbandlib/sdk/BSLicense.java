/*
 * Package-private description of a license: its type, description, platform, version, and lists of
 * package names and manufacturer IDs, readable here through getLicenseType and toString.
 */
package com.caltevan.bsbandlib.sdk;

import java.util.Iterator;
import java.util.List;

class BSLicense {

    enum BSLicenseType {
        LICENSE_TYPE_NORMAL,
        LICENSE_TYPE_FORCE_TONGLIAN,
        LICENSE_TYPE_FORCE_BHSDK,
        LICENSE_TYPE_FORCE_GDSDK;
    }

    private BSLicenseType licenseType;
    private String description;
    private String platform;
    private int licenseVersion;
    private List<String> packageNames;
    private List<Integer> manufacturerIDs;

    BSLicense() {}

    BSLicenseType getLicenseType() {
        return licenseType;
    }

    @Override
    public String toString() {
        // Unlike the data classes, no class-name prefix is written.
        StringBuffer buffer = new StringBuffer();

        buffer.append("\t[description]:" + description);
        // licenseType, packageNames and manufacturerIDs must be non-null here, since name() and
        // iterator() are called on them.
        buffer.append("\t[licenseType]:" + licenseType.name());
        buffer.append("\t[platform]:" + platform);
        buffer.append("\t[licenseVersion]:" + licenseVersion);

        buffer.append("\t[packageNames]:" + "{");
        // Each element is followed by a comma, so ["a","b"] prints {a,b,} and an empty list prints
        // {}.
        Iterator<String> pIterator = packageNames.iterator();
        while (pIterator.hasNext()) {
            buffer.append(pIterator.next() + ",");
        }
        buffer.append("}");

        buffer.append("\t[manufacturerIDs]:" + "{");
        Iterator<Integer> iterator = manufacturerIDs.iterator();
        while (iterator.hasNext()) {
            buffer.append(iterator.next() + ",");
        }
        buffer.append("}");

        return buffer.toString();
    }
}
