package dados;

import javax.xml.bind.annotation.XmlTransient;

//Base comum das classes mapeadas em XML; transiente para que o JAXB não mapeie um tipo próprio para ela
@XmlTransient
public abstract class DadosXML {
}
