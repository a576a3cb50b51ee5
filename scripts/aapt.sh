# Merges the app's and the libraries' resources, makes R for each package and the resource apk.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar; mkdir -p $T/aar $T/classes
for f in $T/aar-files/*.aar; do
  n=$(basename $f .aar); mkdir -p $T/aar/$n; unzip -qo $f -d $T/aar/$n
  [ -f $T/aar/$n/classes.jar ] && unzip -qo $T/aar/$n/classes.jar -d $T/classes
done
rm -rf $T/res-libs $T/generated-sources/r; mkdir -p $T/res-libs $T/generated-sources/r
pk=""; sargs=""
for d in $T/aar/*; do
  n=$(basename $d)
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    cp -r $d/res $T/res-libs/$n
    find $T/res-libs/$n -path "*values*" -name "*.xml" -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    grep -rl "android:lStar" $T/res-libs/$n | xargs -r sed -i "/android:lStar/d"
    sargs="$sargs -S $T/res-libs/$n"
  fi
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pk="$pk:$p"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $sargs \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/app.ap_ \
  --extra-packages $(echo ${pk#:} | tr ':' '\n' | sort -u | paste -sd:)
