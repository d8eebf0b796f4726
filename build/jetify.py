#!/usr/bin/env python3
"""Jetifies ARouter's classes (built against the old Android support library) the way the Android Gradle plugin's
jetifier does: rewrites the support-library class names in each class file's constant pool to their androidx names.
usage: jetify.py DIR            rewrites the .class files under DIR in place
       jetify.py IN.jar OUT.jar writes a jetified copy of a jar"""
import os
import struct
import sys
import zipfile

NAMES = [  # longest first: ActivityOptionsCompat before ActivityCompat
    ("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
    ("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/annotation/", "androidx/annotation/"),
]
NAMES += [(old.replace("/", "."), new.replace("/", ".")) for old, new in NAMES]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify_class(data):
    count = struct.unpack_from(">H", data, 8)[0]
    out, pos, index = [data[:10]], 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack_from(">H", data, pos + 1)[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in NAMES:
                text = text.replace(old.encode(), new.encode())
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


if len(sys.argv) == 3:
    with zipfile.ZipFile(sys.argv[1]) as source, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as target:
        for entry in source.infolist():
            data = source.read(entry)
            target.writestr(entry, jetify_class(data) if entry.filename.endswith(".class") else data)
else:
    for root, _, files in os.walk(sys.argv[1]):
        for name in files:
            if name.endswith(".class"):
                path = os.path.join(root, name)
                with open(path, "rb") as f:
                    data = f.read()
                jetified = jetify_class(data)
                if jetified != data:
                    with open(path, "wb") as f:
                        f.write(jetified)
